/*
 * Checks the Room database through its repositories: alerts round-trip and delete, a scan report
 * is stored with its findings as a JSON array, and a hand-written version-one file gains scan
 * history when opened. Each test builds the database under the same on-disk name with the
 * scan-history migration added, and closes it at the end.
 */
package com.belnerel.app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.CheckCategory
import app.data.PrefKeys
import app.data.SecurityFinding
import app.data.SecurityScanResult
import app.data.Severity
import app.data.ThreatAlert
import app.data.ThreatType
import app.scan.AlertRepository
import app.scan.ScanHistoryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds on disk, not in memory, so the migration test can first write an old file under this
     * name.
     */
    private fun openDatabase(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "gibraltar.db")
            .addMigrations(PrefKeys.scanHistoryMigration)
            .build()

    @Test
    fun alertIsInsertedListedAndDeleted() = runBlocking {
        val database = openDatabase()
        val alerts = AlertRepository(database.alertDao())

        alerts.dispatch(ThreatAlert(type = ThreatType.TRACKER, title = "Tracker", detail = "seen", domain = "doubleclick.net"))
        val listed = alerts.alerts.first().single()
        // A dispatched alert comes back unacknowledged.
        assertEquals(listOf(ThreatType.TRACKER, "Tracker", "seen", "doubleclick.net", false),
            listOf(listed.type, listed.title, listed.detail, listed.domain, listed.acknowledged))

        alerts.delete(listed.id)
        assertTrue(alerts.alerts.first().isEmpty())
        database.close()
    }

    @Test
    fun scanReportIsSavedWithItsFindingsAndReadBack() = runBlocking {
        val database = openDatabase()
        val finding = SecurityFinding(CheckCategory.KNOWN_STALKERWARE, Severity.CRITICAL, "Stalkerware", "Spies", "com.spy")
        // The positional arguments map as the read-back shows: timestamp 1000, duration 250 ms, 12
        // apps scanned, not clean.
        ScanHistoryRepository(database.scanHistoryDao())
            .saveReport(SecurityScanResult(1000L, listOf(finding), 250L, 12, false))

        val entry = database.scanHistoryDao().getAll().first().single()
        assertEquals(listOf(1000L, 12, 250L, false), listOf(entry.timestamp, entry.appsScanned, entry.scanDurationMs, entry.isClean))
        // Findings are stored as JSON, with enum values saved by name.
        val saved = JSONArray(entry.findingsJson).getJSONObject(0)
        assertEquals(listOf("KNOWN_STALKERWARE", "CRITICAL", "Stalkerware", "com.spy"),
            listOf(saved.getString("checkType"), saved.getString("severity"), saved.getString("title"), saved.getString("packageName")))
        database.close()
    }

    @Test
    fun versionOneDatabaseGainsScanHistoryWhenOpenedAtVersionTwo() = runBlocking {
        // The databases directory may not exist before Room has created a database.
        context.getDatabasePath("gibraltar.db").parentFile!!.mkdirs()
        // Writes the alerts table alone and stamps the file as version 1, so opening it through
        // Room must run the migration to version 2.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("gibraltar.db"), null).use { old ->
            old.execSQL("CREATE TABLE `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `detail` TEXT NOT NULL, `domain` TEXT, `createdAt` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL)")
            old.execSQL("INSERT INTO alerts (type, title, detail, createdAt, acknowledged) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>("MALWARE", "Old", "kept", 5L, 0))
            old.version = 1
        }

        val database = openDatabase()
        // The pre-migration row survives, and the new scan-history table accepts a report.
        assertEquals("Old", AlertRepository(database.alertDao()).alerts.first().single().title)
        ScanHistoryRepository(database.scanHistoryDao()).saveReport(SecurityScanResult(1L, emptyList(), 1L, 0, true))
        assertEquals(1, database.scanHistoryDao().getAll().first().size)
        assertEquals(2, database.openHelper.readableDatabase.version)
        database.close()
    }
}
