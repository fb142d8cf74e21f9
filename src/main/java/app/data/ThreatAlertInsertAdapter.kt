/*
 * Tells Room how to write a ThreatAlert as one alerts row: the SQL to prepare and which
 * placeholder each field binds to.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnerel.app.data.AppDatabase_Impl

class ThreatAlertInsertAdapter(
    private val database: BundleStore,
    database_Impl: AppDatabase_Impl
) : EntityInsertionAdapter<ThreatAlert>(database_Impl) {

    /**
     * nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. OR REPLACE overwrites
     * an existing row that has the same id.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `alerts` (`id`,`type`,`title`,`detail`,`domain`,`createdAt`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: ThreatAlert
    ) {
        statement.bindLong(1, entity.id)
        // The threat type is stored by its enum name
        statement.bindString(2, entity.type.name)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.detail)
        // Placeholders count from 1, and a null domain binds SQL NULL.
        entity.domain.also { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
        statement.bindLong(6, entity.createdAt)
        // SQLite has no boolean type, so acknowledged is stored as 1 or 0.
        statement.bindLong(7, (if (entity.acknowledged) 1 else 0).toLong())
    }
}
