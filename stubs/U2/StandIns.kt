// Stand-ins for library classes that the app's copied library code (app.data.BundleStore,
// app.analytics.TaskRunner, app.analytics.EventCache) names under the generated package U2: internals of Google's measurement
// library and one Compose decay spec, which no registry serves under these names. Only the members
// that code calls, as plain holders; no job of the app runs them.
package U2

import android.content.SharedPreferences

/** Measurement log sink. */
class Logger {
    fun f(message: String) = Unit
    fun g(message: String, value: Any?) = Unit
}

class LogHolder(@JvmField val q: Logger = Logger(), @JvmField val y: Logger = Logger())

/** Measurement feature flags. */
class Flags(private val enabled: Set<Any> = emptySet()) {
    fun B(scope: Any?, flag: Any): Boolean = flag in enabled
}

object w_2 {
    @JvmField val j1: Any = "bundle_copy"
    @JvmField val H0: Any = "bundle_arrays"
}

class k0_2(@JvmField val r: Flags = Flags())

/** Persisted measurement storage: its preferences, service and log. */
class X_2(@JvmField val l: Any, private val preferences: SharedPreferences) {
    fun y(): SharedPreferences = preferences
    fun b(): LogHolder = LogHolder()
}

/** A spline decay spec holding its fling calculator. */
class b0_2(@JvmField val m_3: Any)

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
