/*
 * Coroutine body that publishes the servers fetched for the query to locationFlow, then looks up
 * the query's location. A null lookup leaves the label unchanged; otherwise the label becomes the
 * joined city and country.
 */
package app.security

import kotlinx.coroutines.CoroutineScope

class LocationLoader(
    private val viewModel: DashboardViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationFlow.value = viewModel.client.fetchServers(query)
        viewModel.client.lookupLocation(query)?.let { obj ->
            // Shows "city · country", leaving out blank parts.
            viewModel.label.value = listOf(
                obj.optString("city", ""),
                obj.optString("country", "")
            )
                .filter { it.isNotBlank() }
                .joinToString(" · ")
        }
    }
}
