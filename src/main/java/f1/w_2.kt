/*
 * Emits a DataStore's current value to a collector and then keeps collecting updates from the
 * store's state flow. The state is first read inside the store's coroutine context. Data is
 * emitted at once, UnInitialized raises an IllegalStateException, ReadException rethrows the
 * stored read failure, and Final returns without emitting anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.UnInitialized
import app.data.PreferenceReader
import app.datastore.L_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.withContext

suspend fun w_2(store: L_2, value: FlowCollector<Any?>) {
    val data: StoreState<Any?> = withContext(store.n.coroutineContext, D(store, null))
    if (data is Data<*>) {
        value.emit(data.value)
    } else if (data is UnInitialized) {
        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    } else if (data is ReadException<*>) {
        throw data.readException
    } else if (data is Final<*>) {
        return
    }
    // Later values come from collecting the store's MutableStateFlow, and the state read above is
    // passed to u_2 to build the transform.
    val flow = G.F_2(store.r.delegate as MutableStateFlow<Any?>, 4, t_2(2, null))
    val transform = u_2(data, null)
    // A ThrowingCollector is rejected with its stored exception before any collection starts.
    if (value is ThrowingCollector) {
        throw value.e
    }
    flow.collect(
        G.i_2(
            kotlin.jvm.internal.Ref.BooleanRef(),
            PreferenceReader(value, 10),
            transform
        )
    )
}
