@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stand-in for DataStore's internal store that the copied code in app.data.BundleStore (syncAll)
// and f1 names under the generated name L_2; the served DataStore keeps these members private.
// Its in-memory cache is the app's own copy (ServiceAdapter kind 18). Only what that code calls;
// no job of the app runs it.
package app.datastore

import androidx.datastore.core.Data
import androidx.datastore.core.State as StoreState
import app.analytics.ServiceAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class L_2 {
    /** The store's coordinator: its version and its lock. */
    class Runner {
        fun a(): Int = 0
        fun b(task: () -> Any?): Any? = task()
    }

    @JvmField val r = ServiceAdapter(18)
    @JvmField val n = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun e(): Runner = Runner()

    companion object {
        /** Reads the stored data: the cached data, or empty data at the coordinator's version. */
        @JvmStatic
        fun d(store: L_2, retryable: Boolean): StoreState<Any?> =
            store.r.getCurrentState() as? Data<Any?> ?: Data(null, 0, store.e().a())
    }
}
