// Stand-ins for Compose text input internals that app.scan.MonitorAction's copied code (its last
// kind, API 34 and above) names under generated names; no registry serves them under these names.
// No job of the app runs them.
package z

import android.view.View

class t_2(@JvmField val b: Any, private val delegate: Any?) {
    fun d(): Any? = delegate
}

object i_2 {
    @JvmField val a = Handwriting()

    class Handwriting {
        fun a(delegate: Any?, view: View) = Unit
    }
}
