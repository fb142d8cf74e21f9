package f1

suspend fun z_2(store: L_2, retryable: Boolean, retries: Int): Pair<W_2, Boolean> {
    val data: W_2 = try {
        // Errors from the read become a failure state instead of propagating.
        L_2.d(store, retryable)
    } catch (e: Throwable) {
        // When not retryable the caller's retry count is kept; otherwise it comes from the store.
        if (!retryable) {
            O_2(retries, e)
        } else {
            O_2(store.e().a(), e)
        }
    }
    return Pair(data, retryable)
}
