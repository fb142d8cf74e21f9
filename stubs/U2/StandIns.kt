// Stand-ins for library classes that the app's copied library code (app.data.BundleStore,
// app.analytics.TaskRunner, app.analytics.EventCache, app.analytics.ServiceAdapter) names under the
// generated package U2: internals of Google's measurement library, which no registry serves under
// these names. Only the members that code calls, as plain holders; no job of the app runs them.
package U2

import android.content.SharedPreferences
import android.os.Bundle

/** Measurement log sink. */
class Logger {
    fun f(message: String?) = Unit
    fun g(message: String?, value: Any?) = Unit
    fun h(message: String?, first: Any?, second: Any?) = Unit
    fun i(message: String?, first: Any?, second: Any?, third: Any?) = Unit
}

/** The measurement log's loggers, one per level and kind. */
class LogHolder {
    @JvmField val q = Logger()
    @JvmField val r = Logger()
    @JvmField val s = Logger()
    @JvmField val t = Logger()
    @JvmField val u = Logger()
    @JvmField val v = Logger()
    @JvmField val w = Logger()
    @JvmField val x = Logger()
    @JvmField val y = Logger()
}

/** Maps a log level's position to its branch in ServiceAdapter.logAtLevel. */
object g0 {
    @JvmField val a = IntArray(5) { it + 1 }
}

/** The measurement event logger's client-side entry. */
interface H1_2 {
    fun j(origin: String?, name: String?, params: Bundle?)
}

/** The measurement event scope. */
class F0_2 {
    fun J(origin: String?, name: String?, params: Bundle?, custom: Boolean, immediate: Boolean, timestamp: Long) = Unit
}

/** A service's measurement log. */
class O_2

class SessionStore {
    fun z() = Unit
}

/** Session preferences: the pending-session flag, last activity time, session id and referrer. */
class SessionPrefs {
    @JvmField val x = Flag()
    @JvmField val B = Value()
    @JvmField val C = Value()
    @JvmField val H = Text()

    /** A session times out after 30 minutes without activity. */
    fun v(timestamp: Long): Boolean = timestamp - B.value >= 30 * 60 * 1000L

    class Flag {
        private var set = false
        fun a(value: Boolean) { set = value }
        fun b(): Boolean = set
    }

    class Value {
        var value = 0L
        fun b(value: Long) { this.value = value }
    }

    class Text {
        fun h(): String? = null
    }
}

/** Records user properties and events. */
class EventRecorder {
    fun x(timestamp: Long, value: Any?, origin: String?, name: String?) = Unit
    fun G(origin: String?, name: String?, timestamp: Long, params: Bundle?) = Unit
}

/** Session tracker over the measurement service [l]. */
class k1_2(@JvmField val l: Any = k0_2()) {
    private val prefs = SessionPrefs()
    private val recorder = EventRecorder()

    fun q() = Unit
    fun x() = Unit
    fun o(): SessionPrefs = prefs
    fun b(): LogHolder = LogHolder()
    fun r(): EventRecorder = recorder
}

/** Measurement feature flags. */
class Flags(private val enabled: Set<Any> = emptySet()) {
    fun B(scope: Any?, flag: Any): Boolean = flag in enabled
}

object w_2 {
    @JvmField val j1: Any = "bundle_copy"
    @JvmField val H0: Any = "bundle_arrays"
}

class k0_2(@JvmField val r: Flags = Flags()) {
    @JvmField val t = O_2()
    private val sessions = SessionStore()

    fun j(): Boolean = true
    fun o(): SessionStore = sessions

    companion object {
        @JvmStatic
        fun f(context: android.content.Context, options: Any?, id: Long?): k0_2 = k0_2()

        @JvmStatic
        fun i(log: O_2?) {
            checkNotNull(log) { "Component not created" }
        }
    }
}

/** Persisted measurement storage: its preferences, service and log. */
class X_2(@JvmField val l: Any, private val preferences: SharedPreferences) {
    fun y(): SharedPreferences = preferences
    fun b(): LogHolder = LogHolder()
}

class B_2(@JvmField val kind: Int)

class B1_2(@JvmField val l: String, @JvmField val G: String)

class f_2(@JvmField val value: Any?)

enum class y0_2 { ANALYTICS_STORAGE }

class z0_2(private val granted: Set<y0_2>) {
    fun i(type: y0_2): Boolean = type in granted

    companion object {
        @JvmStatic
        fun c(source: Int, consent: String): z0_2 =
            z0_2(if (consent.contains("G1")) setOf(y0_2.ANALYTICS_STORAGE) else emptySet())
    }
}

class InstanceIds(private val id: String?) {
    fun g(): String? = id
    fun w0(key: String): Any? = null
}

/** The measurement service. */
class x1_2(@JvmField val n: InstanceIds = InstanceIds(null)) {
    fun e0() = Unit
    fun j(appId: String): Any? = null
    fun J(appId: String): z0_2 = z0_2(emptySet())
    fun h(app: B1_2): InstanceIds = n
    fun b(): LogHolder = LogHolder()

    companion object {
        @JvmStatic
        fun r(value: Any?) = Unit
    }
}

class o0_2(@JvmField val d: x1_2)

/** The measurement service's config store as app.analytics.EventCache reads it. */
class d0_2 {
    @JvmField val s: MutableMap<String?, com.google.android.gms.internal.measurement.K0_2> = HashMap()
    @JvmField val u = ConfigCache()

    fun u() = Unit
    fun b(): LogHolder = LogHolder()
    fun D(key: String?, config: com.google.android.gms.internal.measurement.K0_2) = Unit
    fun O(key: String?) = Unit

    class ConfigCache {
        @JvmField val c = Any()
        @JvmField val b = Entries()

        class Entries {
            @JvmField val a: MutableMap<Any?, Any?> = HashMap()
        }
    }
}
