/*
 * Suspends for 2.5 seconds, then reloads the dashboard locations; cancelling during the wait skips
 * the reload.
 */
package app.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshJob(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        viewModel.loadLocations()
    }
}
