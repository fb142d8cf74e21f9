// Stand-ins for DataStore internals that app.data.BundleStore's copied code names under the
// generated package f1: its state and its initialisation task. No job of the app runs them.
package f1

open class c_2

class l_2(@JvmField val store: Any?, @JvmField val owner: Any?, @JvmField val completion: Any?) : c_2()
