/*
 * Drives the main activity under Robolectric through a screen helper and checks the bottom bar and
 * a deep link. Each test starts from a cleared preference store with onboarding marked done. Each
 * test opens the activity through open, which keeps the helper so the after-hook closes it even
 * when an assertion fails.
 */
package com.belnerel.app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.PrefKeys
import app.data.SettingsRepository
import app.data.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainWindowTest {
    private val app = ApplicationProvider.getApplicationContext<GibraltarApp>()

    @Before
    fun onboarded() = runBlocking {
        // Clearing first drops values left by earlier tests, then the onboarding flag is set so
        // the window opens past the welcome flow.
        app.dataStore.edit { it.clear() }
        SettingsRepository(app).store(PrefKeys.onboardingCompleteKey, true)
    }

    private var screen: ComposeScreens? = null

    @After
    fun close() {
        screen?.close()
    }

    private fun open(intent: Intent = Intent(app, MainActivity::class.java)) =
        ComposeScreens(Robolectric.buildActivity(MainActivity::class.java, intent).setup()).also { screen = it }

    @Test
    fun barShowsTheFiveDestinationsAndSelectingSettingsOpensIt() {
        val screen = open()
        val texts = screen.texts()
        for (label in listOf("Dashboard", "Security Scan", "Alerts", "Settings", "Support")) {
            assertTrue("$label in $texts", label in texts)
        }
        assertTrue("Gibraltar" in texts)
        screen.click("Settings")
        // After the click, two texts read Settings: the bar label and one more from the opened
        // screen.
        assertTrue(screen.texts().count { it == "Settings" } == 2)
    }

    @Test
    fun securityScanLinkOpensTheScanRoute() {
        val screen = open(Intent(Intent.ACTION_VIEW, Uri.parse("gibraltar://security_scan")).setClass(app, MainActivity::class.java))
        assertTrue("Device security scan" in screen.texts())
    }
}
