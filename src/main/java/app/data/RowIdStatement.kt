package app.data

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The DAOs' shared statements, one class for all as the build merged them; kind picks the SQL, and
 * each binds the row id to parameter 1.
 */
class RowIdStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    /**
     * ScanHistoryDao passes 23, which falls to the scan_history delete. Only 21 and 22 act on
     * alerts.
     */
    override fun createQuery(): String = when (kind) {
        21 -> "UPDATE alerts SET acknowledged = 1 WHERE id = ?"
        22 -> "DELETE FROM alerts WHERE id = ?"
        else -> "DELETE FROM scan_history WHERE id = ?"
    }
}
