// Stand-in for DataStore's internal store that app.data.BundleStore's copied initialisation code
// (syncAll) names under the generated name L_2; the served DataStore keeps these members private.
// Only what that code calls; no job of the app runs it.
package app.datastore

class L_2 {
    class Runner {
        fun a(): Int = 0
        fun b(task: Any?): Any? = task
    }

    class Cache {
        fun v(state: f1.c_2) = Unit
    }

    @JvmField val r = Cache()

    fun e(): Runner = Runner()

    companion object {
        @JvmStatic
        fun d(store: L_2, retryable: Boolean): Any? = f1.c_2()
    }
}
