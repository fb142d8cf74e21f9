package app.security

/**
 * Passes the entry id to the repository's delete and suspends until it returns.
 */
internal suspend fun PurgeEntryJob(viewModel: AlertsViewModel, entryId: Long) {
    viewModel.repository.delete(entryId)
}
