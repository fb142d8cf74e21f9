@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stand-ins for DataStore internals that the copied code in app.data.BundleStore and f1 names under
// the generated package f1: the initialisation task, the read step and the two predicates of
// DataStoreImpl's data flow, and the held block of f1.r_2. They are library lambdas that no registry
// serves under these names; no job of the app runs them.
package f1

import app.datastore.L_2
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.State as StoreState
import kotlinx.coroutines.CoroutineScope

typealias C = suspend () -> Any?

/** The initialisation task: reads the stored data under the coordinator's lock. */
class l_2(private val store: L_2, owner: Any?, completion: Any?) : () -> Any? {
    override fun invoke(): Any? = L_2.d(store, true)
}

/** The read step of the data flow: the store's current state. */
class D(private val store: L_2, completion: Any?) : suspend (CoroutineScope) -> StoreState<Any?> {
    override suspend fun invoke(scope: CoroutineScope): StoreState<Any?> = store.r.getCurrentState()
}

/** The data flow's takeWhile predicate: every state but the final one passes. */
class t_2(kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is Final<*>
}

/** The data flow's dropWhile predicate: data no newer than [start] is skipped. */
class u_2(private val start: StoreState<*>, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state is Data<*> && state.version <= start.version
}
