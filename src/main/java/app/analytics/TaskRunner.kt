/*
 * Runs one job, chosen by kind, when call() is invoked, and reads its inputs from owner and arg;
 * the constructor taking a client and listener selects kind 4. Kinds 5 and 7 insert one row inside
 * a transaction and return its id. Kinds 3 and 6, and any kind outside 0 to 7, run a prepared
 * RoomSQLiteQuery and map the rows. Kinds 0, 1, 2 and 4 call analytics or billing objects. Every
 * cursor and compiled statement is released in a finally block, and finalize() releases the query
 * held by kinds 3, 6 and 8.
 */
package app.analytics

import android.os.Bundle
import android.os.DeadObjectException

import app.data.BundleStore
import app.data.ScanHistoryEntry
import app.data.ThreatAlert
import app.data.ThreatAlertInsertAdapter
import app.data.ThreatType
import app.data.ScanHistoryDao
import com.belnerel.app.data.AppDatabase_Impl
import U2.B1_2
import U2.f_2
import U2.o0_2
import U2.x1_2
import U2.y0_2
import U2.z0_2

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.google.android.gms.common.internal.Preconditions
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * owner and arg are untyped. Each kind casts them to the types its branch expects, and a mismatch
 * throws ClassCastException inside call().
 */
class TaskRunner(val owner: Any?, val kind: Int, val arg: Any?) : Callable<Any?> {

    /**
     * Stores the listener as owner and the client as arg, the layout that kind 4 in call() reads.
     */
    constructor(client: Z1.d_2, listener: com.revenuecat.purchases.google.usecase.b_2) : this(listener, 4, client)

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val b = owner as o0_2
                b.d.e0()
                return f_2(b.d.j((arg as B1_2).l))
            }
            1 -> {
                val b = owner as o0_2
                b.d.e0()
                val n = b.d.n
                x1_2.r(n)
                return n.w0(arg as String)
            }
            2 -> {
                val c = arg as B1_2
                val l = c.l
                // checkNotNull throws at once when l is null, before any consent lookup.
                Preconditions.checkNotNull(l)
                val b = owner as x1_2
                val consent = b.J(l)
                // Both the stored consent for l and the one built from c.G with 100 must grant
                // ANALYTICS_STORAGE. If either denies it, a message is logged and null is returned
                // instead of the id.
                if (consent.i(y0_2.ANALYTICS_STORAGE) && z0_2.c(100, c.G).i(y0_2.ANALYTICS_STORAGE)) {
                    return b.h(c).g()
                } else {
                    b.b().y.f("Analytics storage consent denied. Returning null app instance id")
                    return null
                }
            }
            3 -> {
                val cursor = (owner as V1.p_2).a.query(arg as RoomSQLiteQuery, null)
                try {
                    // Reads only the first column of the first row: 0 or no rows give false, and
                    // any other value gives true.
                    return if (cursor.moveToFirst()) {
                        cursor.getInt(0) != 0
                    } else {
                        false
                    }
                } finally {
                    cursor.close()
                }
            }
            4 -> {
                val c = arg as Z1.d_2
                val b = owner as com.revenuecat.purchases.google.usecase.b_2
                try {
                    // c.h is read under the c.a lock. A null value is reported through c.z with
                    // 119 instead of calling out.
                    val service = synchronized(c.a) { c.h }
                    if (service == null) {
                        c.z(b, Z1.P_2.k, 119, null)
                    } else {
                        val packageName = c.f.packageName
                        val text = c.c
                        val longValue = c.E
                        val bundle = Bundle()
                        com.google.android.gms.internal.play_billing.p0.b(bundle, text, longValue)
                        val listener = Z1.D(b, c.g, c.l)
                        (service as com.google.android.gms.internal.play_billing.b_2).O(packageName, bundle, listener)
                    }
                } catch (e: DeadObjectException) {
                    // DeadObjectException is caught before Exception because it is a subclass of
                    // it. It reports with P_2.k, like the missing-service case; other failures
                    // report with P_2.i, both with 62.
                    c.z(b, Z1.P_2.k, 62, e)
                } catch (e: Exception) {
                    c.z(b, Z1.P_2.i, 62, e)
                }
                // Kind 4 always returns null; its outcome is reported through c.z or through the
                // call on the service.
                return null
            }
            else -> {
                return when (kind) {
                    5 -> {
                        val b = owner as BundleStore
                        val database = b.name as AppDatabase_Impl
                        // The insert runs inside a transaction; setTransactionSuccessful() marks it successful and endTransaction()
                        // always ends it, so any exception rolls it back.
                        database.beginTransaction()
                        try {
                            val dao = b.database as ThreatAlertInsertAdapter
                            val alert = arg as ThreatAlert
                            val compiledStatement = dao.acquire()
                            // The statement is released in its own finally, so it goes back to the
                            // adapter even if bind or executeInsert throws; the row id becomes the
                            // call's result.
                            val insertedId = try {
                                dao.bind(compiledStatement, alert)
                                compiledStatement.executeInsert()
                            } finally {
                                dao.release(compiledStatement)
                            }
                            database.setTransactionSuccessful()
                            insertedId
                        } finally {
                            database.endTransaction()
                        }
                    }
                    6 -> {
                        val database = (owner as BundleStore).name as AppDatabase_Impl
                        val cursor = database.query(arg as RoomSQLiteQuery, null)
                        try {
                            // Each lookup throws IllegalArgumentException if the query lacks that
                            // column, before any row is read.
                            val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                            val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "type")
                            val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "title")
                            val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "detail")
                            val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "domain")
                            val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "createdAt")
                            val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "acknowledged")
                            // The list is sized to the row count up front; an empty result gives
                            // an empty list, not null.
                            val alerts = ArrayList<ThreatAlert>(cursor.count)
                            while (cursor.moveToNext()) {
                                val j = cursor.getLong(columnIndexOrThrow)
                                // ThreatType.valueOf throws for a stored name with no matching
                                // constant. domain is the only column read as nullable, and
                                // acknowledged is stored as an integer, with nonzero meaning true.
                                alerts.add(
                                    ThreatAlert(
                                        id = j,
                                        type = ThreatType.valueOf(cursor.getString(columnIndexOrThrow2)),
                                        title = cursor.getString(columnIndexOrThrow3),
                                        detail = cursor.getString(columnIndexOrThrow4),
                                        domain = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5),
                                        createdAt = cursor.getLong(columnIndexOrThrow6),
                                        acknowledged = cursor.getInt(columnIndexOrThrow7) != 0,
                                    )
                                )
                            }
                            alerts
                        } finally {
                            cursor.close()
                        }
                    }
                    7 -> {
                        val database2 = (owner as ScanHistoryDao).database
                        // Same pattern as kind 5. The statement is released in an inner finally,
                        // and setTransactionSuccessful runs only after the insert returns, so a
                        // failure rolls the insert back.
                        database2.beginTransaction()
                        try {
                            val dao2 = (owner as ScanHistoryDao).insertAdapter
                            val entry = arg as ScanHistoryEntry
                            val compiledStatement2 = dao2.acquire()
                            val insertedId2 = try {
                                dao2.bind(compiledStatement2, entry)
                                compiledStatement2.executeInsert()
                            } finally {
                                dao2.release(compiledStatement2)
                            }
                            database2.setTransactionSuccessful()
                            insertedId2
                        } finally {
                            database2.endTransaction()
                        }
                    }
                    else -> {
                        // Any kind not matched above, 8 included, lands here and reads scan
                        // history rows.
                        val cursor2 = (owner as ScanHistoryDao).database.query(arg as RoomSQLiteQuery, null)
                        try {
                            val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor2, "id")
                            val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor2, "timestamp")
                            val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor2, "appsScanned")
                            val columnIndexOrThrow11 = getColumnIndexOrThrow(cursor2, "scanDurationMs")
                            val columnIndexOrThrow12 = getColumnIndexOrThrow(cursor2, "isClean")
                            val columnIndexOrThrow13 = getColumnIndexOrThrow(cursor2, "findingsJson")
                            // Same mapping pattern as kind 6. isClean is stored as an integer,
                            // with nonzero meaning true, and the list is empty when no rows match.
                            val entries = ArrayList<ScanHistoryEntry>(cursor2.count)
                            while (cursor2.moveToNext()) {
                                entries.add(
                                    ScanHistoryEntry(
                                        id = cursor2.getLong(columnIndexOrThrow8),
                                        timestamp = cursor2.getLong(columnIndexOrThrow9),
                                        appsScanned = cursor2.getInt(columnIndexOrThrow10),
                                        scanDurationMs = cursor2.getLong(columnIndexOrThrow11),
                                        isClean = cursor2.getInt(columnIndexOrThrow12) != 0,
                                        findingsJson = cursor2.getString(columnIndexOrThrow13),
                                    )
                                )
                            }
                            entries
                        } finally {
                            cursor2.close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kinds 3, 6 and 8 release the RoomSQLiteQuery in arg. finalize gives no timing
     * guarantee, so the release happens whenever the runner is collected.
     */
    @Throws(Throwable::class)
    protected fun finalize() {
        when (kind) {
            3 -> {
                (arg as RoomSQLiteQuery).release()
                return
            }
            6 -> {
                (arg as RoomSQLiteQuery).release()
                return
            }
            8 -> {
                (arg as RoomSQLiteQuery).release()
                return
            }
        }
    }
}
