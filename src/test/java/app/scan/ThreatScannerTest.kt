package app.scan

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.CheckCategory
import app.data.PrefKeys
import app.data.PreferenceStore
import app.data.dataStore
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
        shadowOf(context.packageManager).setInstallSourceInfo(packageName, installer, installer)
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, 0, packageName, AppOpsManager.MODE_ERRORED)
    }

    private fun scanner(): ThreatScanner {
        val stalkerware = StalkerwarePackageList(context)
        val feed = "- name: Spy\n  packages:\n  - com.spy.known\n" +
            (1..60).joinToString("") { "  - com.spy.other$it\n" } + "  certificates:\n  - ABCDEF\n"
        assertTrue(stalkerware.validate(feed))
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        return ThreatScanner(context, context.packageManager, AlertDispatcher(database.alertDao()),
            stalkerware, AdwareList(context), PreferenceStore(context))
    }

    @Test
    fun scanReportsStalkerwareAndSideloadedAppsButNotAStoreInstalledOne() = runBlocking {
        install("com.spy.known", null)
        install("com.example.sideloaded", null)
        install("com.example.clean", "com.android.vending")
        val checks = ArrayList<CheckCategory>()

        val result = scanner().scan { checks += it }

        val found = result.findings.filter { it.packageName != null }.map { it.checkType to it.packageName }.toSet()
        assertTrue(CheckCategory.KNOWN_STALKERWARE to "com.spy.known" in found)
        assertTrue(CheckCategory.SIDELOADED_APP to "com.example.sideloaded" in found)
        assertTrue(result.findings.none { it.packageName == "com.example.clean" })
        assertFalse(result.isClean)
        assertEquals(CheckCategory.values().toSet(), checks.toSet())
        assertEquals(CheckCategory.values().size, checks.size)
    }

    @Test
    fun ignoredPackagesAreLeftOutAndTheResultCountsAsClean() = runBlocking {
        install("com.spy.known", "com.android.vending")
        context.dataStore.edit { it[PrefKeys.ignoredPackagesKey] = "com.spy.known" }

        val result = scanner().scan(ScanOptions(4))

        assertTrue(result.findings.none { it.packageName == "com.spy.known" })
        assertTrue(result.isClean)
    }
}
