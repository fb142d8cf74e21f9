/*
 * Binds a ScanHistoryEntry's six fields to the insert statement's parameters, in the order the
 * columns are listed.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Inserts scan history rows; an id of 0 lets SQLite assign the rowid, as ThreatAlertInsertAdapter does. */
class ScanHistoryInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<ScanHistoryEntry>(database) {
    /**
     * nullif turns an id of 0 into NULL, so a new entry gets the next rowid. A nonzero id replaces
     * the row with that id because of INSERT OR REPLACE.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `scan_history` (`id`,`timestamp`,`appsScanned`,`scanDurationMs`,`isClean`,`findingsJson`) VALUES (nullif(?, 0),?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: ScanHistoryEntry) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.timestamp)
        statement.bindLong(3, entity.appsScanned.toLong())
        statement.bindLong(4, entity.scanDurationMs)
        // isClean is stored as the integer 1 or 0, since SQLite has no boolean column type.
        statement.bindLong(5, if (entity.isClean) 1L else 0L)
        statement.bindString(6, entity.findingsJson)
    }
}
