package app.data

import C1.i_2
import H1.j_2
import com.belnerel.app.data.AppDatabase_Impl

class ThreatAlertInsertAdapter(
    private val database: BundleStore,
    database_Impl: AppDatabase_Impl
) : i_2<ThreatAlert>(database_Impl) {

    /**
     * nullif turns an id of 0 into NULL so SQLite assigns a new rowid; existing ids replace their
     * row.
     */
    override fun e(): String =
        "INSERT OR REPLACE INTO `alerts` (`id`,`type`,`title`,`detail`,`domain`,`createdAt`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    override fun g(
        statement: j_2,
        entity: ThreatAlert
    ) {
        val alert = entity
        statement.m(1, alert.id)
        // The threat type is stored by its enum name
        statement.l(2, alert.type.name)
        statement.l(3, alert.title)
        statement.l(4, alert.detail)
        // A null domain binds SQL NULL rather than a string.
        alert.domain.also { if (it == null) statement.x(5) else statement.l(5, it) }
        statement.m(6, alert.createdAt)
        // SQLite has no boolean type, so acknowledged is stored as 1 or 0.
        statement.m(7, (if (alert.acknowledged) 1 else 0).toLong())
    }
}
