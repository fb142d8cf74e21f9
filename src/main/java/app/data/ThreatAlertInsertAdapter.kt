package app.data

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.belnerel.app.data.AppDatabase_Impl

class ThreatAlertInsertAdapter(
    private val database: BundleStore,
    database_Impl: AppDatabase_Impl
) : EntityInsertionAdapter<ThreatAlert>(database_Impl) {

    /**
     * nullif turns an id of 0 into NULL so SQLite assigns a new rowid; existing ids replace their
     * row.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `alerts` (`id`,`type`,`title`,`detail`,`domain`,`createdAt`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    public override fun bind(
        statement: SupportSQLiteStatement,
        entity: ThreatAlert
    ) {
        val alert = entity
        statement.bindLong(1, alert.id)
        // The threat type is stored by its enum name
        statement.bindString(2, alert.type.name)
        statement.bindString(3, alert.title)
        statement.bindString(4, alert.detail)
        // A null domain binds SQL NULL rather than a string.
        alert.domain.also { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
        statement.bindLong(6, alert.createdAt)
        // SQLite has no boolean type, so acknowledged is stored as 1 or 0.
        statement.bindLong(7, (if (alert.acknowledged) 1 else 0).toLong())
    }
}
