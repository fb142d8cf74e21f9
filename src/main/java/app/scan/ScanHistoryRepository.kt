/*
 * Stores and clears saved scans. saveReport flattens a SecurityScanResult into a ScanHistoryEntry
 * and writes its findings as JSON text. clearReports deletes the saved rows one at a time through
 * the DAO.
 */
package app.scan

import app.data.ScanHistoryDao
import app.data.ScanHistoryEntry
import app.data.SecurityScanResult
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * Saves scan reports into scan_history, their findings as a JSON array.
 */
class ScanHistoryRepository(private val dao: ScanHistoryDao) {
    /** The saved scans, newest first. */
    fun history() = dao.getAll()

    /** Deletes every saved scan. */
    suspend fun clearReports() {
        // Takes one snapshot of the history flow and deletes each row in it by id, so rows
        // inserted after the snapshot remain.
        for (entry in dao.getAll().first()) dao.delete(entry.id)
    }

    suspend fun saveReport(result: SecurityScanResult): Long {
        val findings = JSONArray()
        for (finding in result.findings) {
            // Enums are stored by name, and a missing package name is stored as JSON null;
            // AppListRow reads that back as the text null and drops it.
            findings.put(
                JSONObject()
                    .put("checkType", finding.checkType.name)
                    .put("severity", finding.severity.name)
                    .put("title", finding.title)
                    .put("description", finding.description)
                    .put("packageName", finding.packageName ?: JSONObject.NULL)
                    .put("isNotice", finding.isNotice)
            )
        }
        // The entry's id is not set here, so it keeps its constructor default. The value returned
        // is the DAO's insert result.
        return dao.insert(
            ScanHistoryEntry(
                timestamp = result.timestamp,
                appsScanned = result.appsScanned,
                scanDurationMs = result.scanDurationMs,
                isClean = result.isClean,
                findingsJson = findings.toString(),
            )
        )
    }
}
