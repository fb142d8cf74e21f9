/*
 * Describes one finished scan as a row of the Room table scan_history, with all its findings kept
 * in one serialized string.
 */
package app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets SQLite assign the key when the row is inserted.
 */
@Entity(tableName = "scan_history")
data class ScanHistoryEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val appsScanned: Int,
    val scanDurationMs: Long,
    val isClean: Boolean,
    val findingsJson: String, // Serialized findings
)
