package app.security

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block that takes a scope, which it ignores.
 */
class RefreshJob(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Follows the state flow for as long as the scope is active; collect never returns.
        viewModel.repository.alerts.collect { state -> viewModel.onUiState(state) }
    }
}
