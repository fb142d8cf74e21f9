// Stand-ins for Compose animation internals that app.security.CleanupAction's copied dispose code
// (kinds 1 to 4) names under the generated package m, and one measurement helper that
// app.analytics.ServiceAdapter's logAtLevel names there; no registry serves them under these names.
// Only the members that code calls; no job of the app runs them.
package m

import androidx.compose.runtime.State

class H_2

class Registry {
    val entries = ArrayList<Any?>()

    fun p(entry: Any?) {
        entries.remove(entry)
    }
}

class K_2(@JvmField val a: Registry = Registry())

class s0_2

class o0_2(@JvmField val l: s0_2)

class p0(@JvmField val b: State<Any?>)

class v0_2 {
    @JvmField val i: MutableCollection<Any?> = ArrayList()
    @JvmField val j: MutableCollection<Any?> = ArrayList()
}

/** Position of a measurement log level, as app.analytics.ServiceAdapter's logAtLevel reads it. */
object j_2 {
    @JvmStatic
    fun c(level: Int): Int = level - 1
}
