// Stand-ins for Play Billing client internals that app.analytics.TaskRunner (kind 4) names under
// the generated package Z1; no registry serves them under these names. Only the members that code
// calls; no job of the app runs them.
package Z1

import android.content.Context

object P_2 {
    @JvmField val i: Any = "SERVICE_UNAVAILABLE"
    @JvmField val k: Any = "SERVICE_DISCONNECTED"
}

class D(@JvmField val listener: Any?, @JvmField val handler: Any?, @JvmField val executor: Any?)

/** The billing client: its lock, service connection and what it sends with a request. */
class d_2(@JvmField val f: Context, @JvmField val c: String, @JvmField val E: Long) {
    @JvmField val a = Any()
    @JvmField var h: Any? = null
    @JvmField var g: Any? = null
    @JvmField var l: Any? = null

    fun z(listener: Any?, result: Any, code: Int, error: Exception?) = Unit
}
