/*
 * Exercises the main screens end to end under Robolectric: alerts, settings switches, the support
 * page, the protection toggle with VPN consent, onboarding and the security scan. Tests reach app
 * state through the application's generated component, the preference stores and DataStore, and
 * act through the screen helper. Most then poll against a deadline until the stored value and the
 * screen agree before asserting. Each test starts onboarded with the support page redirected by a
 * system property, and the after-hook undoes both.
 */
package com.belnerel.app

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import app.data.PreferenceStore
import org.robolectric.annotation.Config
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.PrefKeys
import app.data.SettingsRepository
import app.data.ThreatAlert
import app.data.ThreatType
import app.data.dataStore
import app.di.AppComponent
import app.scan.AlertRepository
import com.belnerel.app.data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import com.belnerel.app.vpn.GibraltarVpnService

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = ApplicationProvider.getApplicationContext<GibraltarApp>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * System property key that overrides the support page's address; the prefix plus the default
     * address is the same pattern the other tests use for each redirected endpoint.
     */
    private val supportPage = "gibraltar.endpoint.https://sampleapp.example/support"

    @Before
    fun onboarded() = runBlocking<Unit> {
        app.dataStore.edit { it.clear() }
        SettingsRepository(app).store(PrefKeys.onboardingCompleteKey, true)
        // Points the support page at a local address so the support test can compare the web
        // view's loaded URL with exactly this value.
        System.setProperty(supportPage, "http://127.0.0.1:9/support")
    }

    private var screen: ComposeScreens? = null

    @After
    fun clear() {
        screen?.close()
        System.clearProperty(supportPage)
    }

    private fun open(intent: Intent = Intent(app, MainActivity::class.java)) =
        ComposeScreens(Robolectric.buildActivity(MainActivity::class.java, intent).setup()).also { screen = it }

    @Test
    fun alertsAreListedAndASwipeDeletesOne() = runBlocking<Unit> {
        // Rows go straight in through the DAO; insert returns the new id, which names the row's
        // swipe tag below.
        val dao = (component.databaseProvider.get() as AppDatabase).alertDao()
        val kept = dao.insert(ThreatAlert(type = ThreatType.TRACKER, title = "Tracker blocked: DoubleClick", detail = "doubleclick.net"))
        val swiped = dao.insert(ThreatAlert(type = ThreatType.INSECURE_WIFI, title = "Open Wi-Fi", detail = "Cafe"))
        val screen = open()
        screen.click("Alerts")
        val texts = screen.texts()
        // The type label is expected with its underscore shown as a space.
        assertTrue(texts.toString(), "Tracker blocked: DoubleClick" in texts && "Open Wi-Fi" in texts && "INSECURE WIFI" in texts)

        screen.swipeRight("alert-$swiped")

        // The repository's first emission must hold only the kept id, so the swipe deleted the row
        // from the database and not just from the list.
        assertEquals(listOf(kept), (component.alertRepositoryProvider.get() as AlertRepository).alerts.first().map { it.id })
        assertTrue("Open Wi-Fi" !in screen.texts())
    }

    @Test
    fun aSettingsSwitchStoresItsValue() {
        val screen = open()
        screen.click("Settings")
        // Tracker blocking is on until the user turns it off.
        assertTrue(screen.isOn("Block trackers"))
        screen.click("Block trackers")
        val stored = { runBlocking { SettingsRepository(app).settings.first().blockTrackers } }
        // Polls up to five seconds until the stored flag and the switch both read off, so a late
        // DataStore write doesn't fail the test; the assertions then show which of the two never
        // caught up.
        val deadline = System.currentTimeMillis() + 5_000
        while ((stored() || screen.isOn("Block trackers")) && System.currentTimeMillis() < deadline) screen.idle()
        assertFalse(stored())
        // The switch follows the stored value.
        assertFalse(screen.isOn("Block trackers"))

        // The own-configuration switch stores its flag and leaves the stored VPN endpoint alone.
        screen.click("Use my own VPN configuration")
        val custom = { runBlocking { PreferenceStore(app).customConfigEnabled.first() } }
        val customDeadline = System.currentTimeMillis() + 5_000
        while (!custom() && System.currentTimeMillis() < customDeadline) screen.idle()
        assertTrue(custom())
        assertEquals("", runBlocking { PreferenceStore(app).vpnEndpoint.first() })
    }

    @Test
    fun supportShowsItsTitleAndOpensItsPage() {
        val screen = open()
        screen.click("Support")
        assertTrue("Acme Support" in screen.texts())
        // Exactly one WebView must exist, and its last load must be the overridden address.
        assertEquals("http://127.0.0.1:9/support", shadowOf(screen.webViews().single()).lastLoadedUrl)
    }

    private fun protectionStored() = runBlocking { SettingsRepository(app).settings.first().protectionEnabled }

    @Test
    fun protectionAsksForVpnConsentFirstAndStartsTheServiceOnceGiven() {
        // Making prepare return this intent models a device where the user hasn't yet granted VPN
        // consent.
        val consent = Intent("android.net.vpn.CONSENT")
        ShadowVpnService.setPrepareResult(consent)
        val screen = open()
        screen.click("protection")
        // The consent screen may be started plainly or for a result, so either record is accepted;
        // protection must stay unstored until consent is given.
        assertEquals(consent.action, shadowOf(app).nextStartedActivity?.action ?: screen.startedForResult()?.action)
        assertFalse(protectionStored())

        // A null prepare result means consent is already held, so the second tap goes straight to
        // starting the service.
        ShadowVpnService.setPrepareResult(null)
        screen.click("protection")
        val deadline = System.currentTimeMillis() + 5_000
        while (!screen.isOn("protection") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(protectionStored())
        // Turning protection on both stores the flag and starts the VPN service.
        assertEquals(GibraltarVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun finishingOnboardingStoresItAndOpensTheDashboard() {
        // Undoes the before-hook's onboarding flag so the welcome flow shows.
        runBlocking { app.dataStore.edit { it.clear() } }
        ShadowVpnService.setPrepareResult(null)
        val screen = open()
        assertTrue("Welcome to Gibraltar" in screen.texts())
        screen.click("Continue")
        screen.click("Allow VPN")
        screen.click("Get Started")
        val deadline = System.currentTimeMillis() + 5_000
        while ("Dashboard" !in screen.texts() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(runBlocking { SettingsRepository(app).settings.first().onboardingComplete })
        assertTrue("Protection off" in screen.texts())
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aScanShowsStalkerwareUnderItsCheckARecheckItsOutcomeIgnoringHidesItAndTheDailySwitchSchedules() {
        val spy = "com.spy.known"
        // Installs a package that the list below names as stalkerware, so the scan has something
        // to find.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = spy
            applicationInfo = ApplicationInfo().apply { packageName = spy; name = spy }
        })
        // The sixty extra package entries pad the list; the worker test shows a ten-package feed
        // is refused as too small, so a shorter list here may not validate.
        assertTrue(app.stalkerwareList.validate("- name: Spy\n  packages:\n  - $spy\n" +
            (1..60).joinToString("") { "  - com.spy.other$it\n" } + "  certificates:\n  - ABCDEF\n"))
        app.billingManager.premium.value = true
        val screen = open(Intent(Intent.ACTION_VIEW, Uri.parse("gibraltar://security_scan")).setClass(app, MainActivity::class.java))

        screen.click("Start Scan")
        // One ten-second budget covers the scan, the re-check and the ignore step together, as the
        // later loops reuse this deadline.
        val deadline = System.currentTimeMillis() + 10_000
        while ("Known stalkerware" !in screen.texts() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(screen.texts().toString(), "Known stalkerware" in screen.texts() && spy in screen.texts())

        // The outcome card shows as soon as the re-check is done, with nothing else changed.
        screen.click("Re-check")
        while ("Still detected" !in screen.texts() && System.currentTimeMillis() < deadline) screen.idle()
        assertTrue("Still detected" in screen.texts())

        screen.click("Ignore this app")
        val ignored = { runBlocking { PreferenceStore(app).ignoredPackageSet.first() } }
        while ((spy !in ignored() || "Known stalkerware" in screen.texts()) && System.currentTimeMillis() < deadline) screen.idle()
        assertEquals(setOf(spy), ignored())
        assertTrue("Known stalkerware" !in screen.texts())

        // The app start scheduled the daily scan; the switch turns it off and on again.
        val stored = { runBlocking { PreferenceStore(app).dailyScanEnabled.first() } }
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_security_scan").get().map { it.state } }
        // Each click must flip the switch to the next value. On means the flag is stored true, the
        // switch is on and some work is unfinished. Off means the only record left is one
        // cancelled run.
        for (on in listOf(true, false, true)) {
            screen.click("daily_scan")
            val switched = System.currentTimeMillis() + 5_000
            while ((stored() != on || screen.isOn("daily_scan") != on || work().any { !it.isFinished } != on) &&
                System.currentTimeMillis() < switched) screen.idle()
            assertEquals(on, stored())
            assertEquals(on, work().any { !it.isFinished })
            assertEquals(!on, work() == listOf(WorkInfo.State.CANCELLED))
        }
    }
}
