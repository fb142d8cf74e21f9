/*
 * Drives ThreatScanner over packages installed in Robolectric's package manager and checks which
 * apps it flags. Known stalkerware is flagged whatever its installer, apps with no installer are
 * flagged as sideloaded, accessibility services are judged by package, and ignored packages are
 * left out. Each scanner gets a fresh in-memory database and a stalkerware list loaded from a
 * small feed. The daily worker is built through the app's own worker factory, and its tests check
 * the saved scan history and the posted notifications. Preferences are cleared before each test so
 * ignored packages and other settings start from their defaults.
 */
package app.scan

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.CheckCategory
import app.data.PrefKeys
import app.data.PreferenceStore
import app.data.dataStore
import app.di.AppComponent
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.belnerel.app.GibraltarApp
import com.belnerel.app.alerts.DailyScanWorker
import kotlinx.coroutines.flow.first
import com.belnerel.app.data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThreatScannerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun clearPreferences() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    /** Installs a third-party app as a device would hold it: no overlay grant, the given installer. */
    private fun install(packageName: String, installer: String?) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; name = packageName }
        })
        // The installer is set as both the initiating and the installing package; null means no
        // store, which the scanner reports as a sideload.
        shadowOf(context.packageManager).setInstallSourceInfo(packageName, installer, installer)
        // Setting the overlay op to errored means none of these apps holds the
        // draw-over-other-apps grant.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, 0, packageName, AppOpsManager.MODE_ERRORED)
    }

    /**
     * The feed lists two named packages and 60 generated ones, 62 in all, plus one certificate
     * entry; validate must accept it before the scanner is built.
     */
    private val feed = "- name: Spy\n  packages:\n  - com.spy.known\n  - com.HiddenEye.Monitor\n" +
        (1..60).joinToString("") { "  - com.spy.other$it\n" } + "  certificates:\n  - ABCDEF\n"

    private fun scanner(): ThreatScanner {
        val stalkerware = StalkerwarePackageList(context)
        assertTrue(stalkerware.validate(feed))
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        return ThreatScanner(context, context.packageManager, AlertRepository(database.alertDao()),
            stalkerware, AdwareList(context), PreferenceStore(context))
    }

    @Test
    fun scanReportsStalkerwareAndSideloadedAppsButNotAStoreInstalledOne() = runBlocking {
        install("com.spy.known", null)
        install("com.example.sideloaded", null)
        install("com.example.clean", "com.android.vending")
        install("com.HiddenEye.Monitor", "com.android.vending")
        val checks = ArrayList<CheckCategory>()

        // The callback records every category the scanner reports progress on.
        val result = scanner().scan { checks += it }

        val found = result.findings.filter { it.packageName != null }.map { it.checkType to it.packageName }.toSet()
        assertTrue(CheckCategory.KNOWN_STALKERWARE to "com.spy.known" in found)
        // This package comes from the store yet is still reported, so stalkerware matching does
        // not depend on the installer.
        assertTrue(CheckCategory.KNOWN_STALKERWARE to "com.HiddenEye.Monitor" in found)
        assertTrue(CheckCategory.SIDELOADED_APP to "com.example.sideloaded" in found)
        assertTrue(result.findings.none { it.packageName == "com.example.clean" })
        assertFalse(result.isClean)
        // Each category is reported exactly once: the set covers them all and the count equals
        // their number.
        assertEquals(CheckCategory.values().toSet(), checks.toSet())
        assertEquals(CheckCategory.values().size, checks.size)
    }

    @Test
    fun ignoredPackagesAreLeftOutAndTheResultCountsAsClean() = runBlocking {
        install("com.spy.known", "com.android.vending")
        // The ignored list holds one package per line; here the only entry is the installed
        // spyware.
        context.dataStore.edit { it[PrefKeys.ignoredPackagesKey] = "com.spy.known" }

        val result = scanner().scan(StatelessCallback(4))

        assertTrue(result.findings.none { it.packageName == "com.spy.known" })
        // With its only finding ignored, the scan counts as clean.
        assertTrue(result.isClean)
    }

    @Test
    fun anAccessibilityServiceIsTrustedByItsPackageNotByTheLabelItPicks() = runBlocking {
        fun service(pkg: String, label: String) = AccessibilityServiceInfo().apply {
            resolveInfo = ResolveInfo().apply {
                serviceInfo = ServiceInfo().apply { packageName = pkg; name = "$pkg.Service" }
                nonLocalizedLabel = label
            }
        }
        shadowOf(context.getSystemService(AccessibilityManager::class.java)).setEnabledAccessibilityServiceList(listOf(
            service("com.google.android.marvin.talkback", "TalkBack"), service("com.example.reader", "TalkBack Helper")))

        val found = scanner().scan(StatelessCallback(4)).findings.filter { it.checkType == CheckCategory.ACCESSIBILITY_SERVICE }

        // The first package passes, while another package using a label built on the same name is
        // flagged, so the label plays no part.
        assertEquals(listOf("com.example.reader"), found.map { it.packageName })
    }

    /** The daily worker as WorkManager builds it, through the app's worker factory. */
    private fun dailyWorker(): DailyScanWorker {
        // The Robolectric application is the app class itself, so the app's own stalkerware list
        // is fed the feed before the worker runs.
        val app = context as GibraltarApp
        assertTrue(app.stalkerwareList.validate(feed))
        // Granting the permission lets a posting step that checks it go ahead on newer Android
        // versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return TestListenableWorkerBuilder.from(app, DailyScanWorker::class.java)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
    }

    /**
     * Reads every saved scan from the database that the app's dependency graph provides.
     */
    private fun savedScans() = runBlocking {
        (((context as GibraltarApp).generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase).scanHistoryDao().getAll().first()
    }

    @Test
    fun dailyScanSavesTheReportAndPostsOneNotificationForHighFindings() = runBlocking {
        install("com.spy.known", "com.android.vending")
        install("com.spy.other1", "com.android.vending")
        install("com.example.sideloaded", null)

        assertEquals(ListenableWorker.Result.success(), dailyWorker().doWork())

        assertEquals(1, savedScans().size)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val text = posted.single().extras.getString(Notification.EXTRA_TEXT)!!
        // The message counts 2 concerns even though the sideloaded app is installed too; the test
        // name ties the alert to high findings.
        assertEquals("Gibraltar found 2 security concerns — tap to review", text)
    }

    @Test
    fun cleanDailyScanSavesTheReportWithoutANotification() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), dailyWorker().doWork())

        assertTrue(savedScans().single().isClean)
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
