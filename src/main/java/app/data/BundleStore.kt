/*
 * Serves four separate jobs, and the constructor used decides which one an instance does: fling
 * velocity for an animation, a one-time sync guarded by a mutex, the Room queries on the alerts
 * table, and a Bundle kept as JSON in SharedPreferences under one key. The four untyped fields are
 * reused by every job. Each method casts them to what its own constructor stored there, so calling
 * a method on an instance built by a different constructor fails with a ClassCastException.
 * loadBundle caches the decoded Bundle in delegate, and saveBundle writes to preferences and
 * replaces that cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import U2.X_2
import U2.k0_2
import U2.w_2
import android.os.Bundle
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.FlingCalculator
import androidx.compose.animation.core.AnimationVector
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.analytics.ServiceAdapter
import app.analytics.TaskRunner
import com.belnerel.app.data.AppDatabase_Impl
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.c4_2
import app.datastore.L_2
import androidx.datastore.core.Data
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

class BundleStore {
    /**
     * Holds the job's working value: the reused velocity vector, the list syncAll reads, or the
     * cached Bundle. For the Bundle, null means loadBundle has not decoded it yet.
     */
    private var delegate: Any? = null
    /**
     * Holds the ServiceAdapter for velocity, the Mutex for the sync, the database for the queries,
     * or the preferences key for the Bundle.
     */
    @JvmField var name: Any? = null
    /**
     * Holds the CompletableDeferred that marks the sync as done, the alert insert adapter, or the
     * empty Bundle that loadBundle falls back to.
     */
    @JvmField var database: Any? = null
    /**
     * Holds the L_2 store that syncAll updates, the storage object the Bundle methods reach
     * preferences through, or a RowIdStatement.
     */
    @JvmField var insertStatement: Any? = null

    constructor(adapter: ServiceAdapter) {
        this.name = adapter
    }

    /**
     * Sync job. toList keeps a copy, so later changes to the caller's list do not change what
     * syncAll sees.
     */
    constructor(store: L_2, list: List<*>) {
        this.insertStatement = store
        this.name = Mutex()
        this.database = CompletableDeferred<Unit>()
        this.delegate = list.toList()
    }

    /**
     * Room job: the insert adapter and statements are built once here and shared by every query
     * call on this instance.
     */
    constructor(
        database_Impl: AppDatabase_Impl
    ) {
        this.delegate = U2.B_2(20)
        this.name = database_Impl
        this.database = ThreatAlertInsertAdapter(this, database_Impl)
        RowIdStatement(database_Impl, 21)
        this.insertStatement = RowIdStatement(database_Impl, 22)
    }

    // The alert DAO's queries, built by the database constructor above: TaskRunner kinds 5 and 6
    // run the insert and the list, DeleteByIdCallable kind 0 the delete.
    suspend fun insert(alert: ThreatAlert): Long =
        CoroutinesRoom.execute(name as AppDatabase_Impl, true, TaskRunner(this, 5, alert)) as Long

    /**
     * createFlow runs the query again each time Room reports a change to the alerts table. It
     * emits the whole list newest first, and false means the query does not run in a transaction.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<ThreatAlert>> = CoroutinesRoom.createFlow(
        name as AppDatabase_Impl, false, arrayOf("alerts"),
        TaskRunner(this, 6, RoomSQLiteQuery.acquire("SELECT * FROM alerts ORDER BY createdAt DESC", 0)),
    ) as Flow<List<ThreatAlert>>

    /**
     * The true flag runs the delete inside a Room write transaction, and the call suspends until
     * it finishes.
     */
    suspend fun delete(id: Long) {
        CoroutinesRoom.execute(name as AppDatabase_Impl, true, DeleteByIdCallable(0, id, this))
    }

    /**
     * Bundle job. checkNotEmpty throws IllegalArgumentException for an empty key. database gets a
     * fresh empty Bundle, which loadBundle hands out when nothing is stored.
     */
    constructor(
        storage: X_2,
        key: String
    ) {
        this.insertStatement = storage
        Preconditions.checkNotEmpty(key)
        this.name = key
        this.database = if ((storage.l as k0_2).r.B(null, w_2.j1)) Bundle() else Bundle()
    }

    // Runs the sync once under the lock, then completes the pending result
    suspend fun awaitAndRelease() {
        // Fast path: once the sync has finished, return without taking the lock.
        if ((this.database as CompletableDeferred<Unit>).isCompleted) return
        val mutex = this.name as Mutex
        mutex.lock(null)
        try {
            // Checked again under the lock because another caller may have run the sync while this
            // one waited. If syncAll throws, the deferred stays incomplete and the next call tries
            // again.
            if (!(this.database as CompletableDeferred<Unit>).isCompleted) {
                syncAll()
                (this.database as CompletableDeferred<Unit>).complete(Unit)
            }
        } finally {
            // Unlocking in finally means a failed sync does not leave later callers suspended on
            // the lock.
            mutex.unlock(null)
        }
    }

    /**
     * For each dimension, looks up the fling for that dimension's initial velocity and reads the
     * spline's velocity at the elapsed fraction of the fling. The results go into one vector that
     * is reused across calls.
     */
    fun computeVelocity(timeNanos: Long, start: AnimationVector, velocity: AnimationVector): AnimationVector {
        if (this.delegate == null) {
            // The vector is created once from start's shape, so every call returns the same object
            // and a caller must copy it to keep a value.
            this.delegate = start.newVector()
        }
        for (index in 0..<((this.delegate
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")) as AnimationVector).size) {
            val vector = this.delegate as AnimationVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val initialVelocity = velocity.get(index)
            // Nanoseconds become whole milliseconds, e.g. 250_000_000 ns gives 250 ms.
            val playTimeMillis = timeNanos / 1000000L
            val flingInfo = ((this.name as ServiceAdapter).delegate as FlingCalculator).flingInfo(initialVelocity)
            val duration = flingInfo.duration
            // Computes the fraction of the fling that has elapsed, and a duration of 0 counts as
            // finished (1.0); e.g. 250 ms into a 1000 ms fling gives 0.25.
            val spline = AndroidFlingSpline.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            // Gives velocity per second: the sign of the start velocity, times the spline
            // coefficient, times distance per millisecond of duration, times 1000. E.g.
            // coefficient 0.5, distance 500 and duration 1000 ms give 250.
            vector.set(index, Math.signum(flingInfo.initialVelocity) * spline.velocityCoefficient * flingInfo.distance / duration * 1000.0f)
        }
        return this.delegate as AnimationVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Decodes the stored JSON once into delegate, and later calls return that cache without
     * reading preferences.
     */
    public fun loadBundle(): Bundle {
        val storage = this.insertStatement as X_2
        if (this.delegate == null) {
            try {
                val string = storage.y().getString(this.name as String?, null)
                // With no stored string, delegate stays null and the empty fallback below is used.
                if (string != null) {
                    val bundle = Bundle()
                    val entries = JSONArray(string)
                    var index = 0
                    while (index < entries.length()) {
                        // Errors are caught per entry, so a bad entry is logged and dropped while
                        // the rest still load.
                        try {
                            val entry = entries.getJSONObject(index)
                            val key = entry.getString("n")
                            val type = entry.getString("t")
                            // Each entry has the form {"n": key, "t": type, "v": value as text};
                            // e.g. {"n":"count","t":"l","v":"3"} puts the long 3 under "count".
                            when (type) {
                                "d" -> bundle.putDouble(key, entry.getString("v").toDouble())
                                "ia", "la" -> {
                                    // Array entries are read only when the w_2.H0 check holds;
                                    // otherwise they are skipped with no log.
                                    val service = storage.l as k0_2
                                    if (type == "ia") {
                                        c4_2.a()
                                        if (service.r.B(null, w_2.H0)) {
                                            // The value is text that saveBundle wrote with
                                            // Arrays.toString, such as "[1, 2, 3]", and it parses
                                            // as a JSON array. optInt turns an item that is not a
                                            // number into 0.
                                            val values = JSONArray(entry.getString("v"))
                                            val ints = IntArray(values.length())
                                            val count = ints.size
                                            for (i in 0 until count) {
                                                ints[i] = values.optInt(i)
                                            }
                                            bundle.putIntArray(key, ints)
                                        }
                                    } else {
                                        c4_2.a()
                                        if (service.r.B(null, w_2.H0)) {
                                            val values = JSONArray(entry.getString("v"))
                                            val longs = LongArray(values.length())
                                            val count = longs.size
                                            for (i in 0 until count) {
                                                longs[i] = values.optLong(i)
                                            }
                                            bundle.putLongArray(key, longs)
                                        }
                                    }
                                }
                                "s" -> bundle.putString(key, entry.getString("v"))
                                "l" -> bundle.putLong(key, entry.getString("v").toLong())
                                else -> storage.b().q.g("Unrecognized persisted bundle type. Type", type)
                            }
                        } catch (e: JSONException) {
                            storage.b().q.f("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            storage.b().q.f("Error reading value from SharedPreferences. Value dropped")
                        }
                        index++
                    }
                    // The cache is set only after the loop, so a JSONException from parsing the
                    // outer array leaves it null.
                    this.delegate = bundle
                }
            } catch (e: JSONException) {
                storage.b().q.f("Error loading bundle from SharedPreferences. Values will be lost")
            }
            // Falls back to the constructor's empty Bundle when nothing was stored or the stored
            // string was not a JSON array.
            if (this.delegate == null) {
                this.delegate = this.database
            }
        }
        val service = storage.l as k0_2
        // When the w_2.j1 check holds, callers get a copy, so their puts and removes do not touch
        // the cache; otherwise they get the cached Bundle itself.
        if (service.r.B(null, w_2.j1)) {
            val cached = this.delegate as Bundle?
            Preconditions.checkNotNull(cached)
            return Bundle(cached)
        }
        val current = this.delegate as Bundle?
        Preconditions.checkNotNull(current)
        return current!!
    }

    /**
     * Replaces the stored JSON with the given Bundle's entries and makes that Bundle the new
     * cache. A null argument counts as an empty Bundle.
     */
    public fun saveBundle(bundle: Bundle?) {
        val storage = this.insertStatement as X_2

        val target = if (bundle == null) {
            Bundle()
        } else {
            val config = storage.l as k0_2
            // Copied under the same check as in loadBundle, so later edits to the caller's Bundle
            // do not reach the cache.
            if (config.r.B(null, w_2.j1)) {
                Bundle(bundle)
            } else bundle
        }

        val service = storage.l as k0_2
        val editor = (storage.y()).edit()
        val key = this.name as String?
        if (target.size() == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (entryKey in target.keySet()) {
                val value = target.get(entryKey)
                // Null values are skipped, so they are not saved and are gone after the next load.
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", entryKey)
                        c4_2.a()
                        // When the w_2.H0 check holds, int and long arrays are kept too, written
                        // by Arrays.toString as "[1, 2]". Without it, only strings, longs and
                        // doubles are kept.
                        if (service.r.B(null, w_2.H0)) {
                            if (value is String) {
                                entry.put("v", value.toString())
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("v", value.toString())
                                entry.put("t", "l")
                            } else if (value is IntArray) {
                                entry.put("v", Arrays.toString(value as IntArray?))
                                entry.put("t", "ia")
                            } else if (value is LongArray) {
                                entry.put("v", Arrays.toString(value as LongArray?))
                                entry.put("t", "la")
                            } else if (value is Double) {
                                entry.put("v", value.toString())
                                entry.put("t", "d")
                            } else {
                                storage.b().q.g("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                // Other types, such as Int or Boolean, are logged and left out of
                                // the array.
                                continue
                            }
                        } else {
                            entry.put("v", value.toString())
                            if (value is String) {
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("t", "l")
                            } else if (value is Double) {
                                entry.put("t", "d")
                            } else {
                                storage.b().q.g("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                continue
                            }
                        }
                        array.put(entry)
                    } catch (e: JSONException) {
                        storage.b().q.g("Cannot serialize bundle value to SharedPreferences", e)
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        // apply writes in the background, but the cache is set right away, so the next loadBundle
        // sees the new values without reading preferences again.
        editor.apply()
        this.delegate = target
    }

    /**
     * Called by awaitAndRelease under its lock. When the list is null or empty, the new state
     * comes from L_2.d; otherwise it comes from a block run on store.e(). tryUpdate then sets that
     * state on the store's r.
     */
    public suspend fun syncAll() {
        val list = this.delegate as List<*>?
        val store = this.insertStatement as L_2
        val state = if (list == null || list.isEmpty()) {
            L_2.d(store, false)
        } else {
            val runner = store.e()
            runner.b(f1.l_2(store, this, null))
        }
        (this.insertStatement as L_2).r.tryUpdate(state as Data<Any?>)
    }
}
