/*
 * Reads the store's state once and turns any failure into a ReadException instead of throwing,
 * then returns the state paired with the retryable flag it was given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package f1

import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreState
import app.datastore.L_2

suspend fun z_2(store: L_2, retryable: Boolean, retries: Int): Pair<StoreState<Any?>, Boolean> {
    val data: StoreState<Any?> = try {
        L_2.d(store, retryable)
    } catch (e: Throwable) {
        // A non-retryable failure keeps the caller's retries count, and a retryable one takes its
        // count from store.e().a().
        if (!retryable) {
            ReadException(e, retries)
        } else {
            ReadException(e, store.e().a())
        }
    }
    return Pair(data, retryable)
}
