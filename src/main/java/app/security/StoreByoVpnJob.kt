/*
 * Coroutine body that saves the enabled flag to the settings repository under
 * PrefKeys.byoVpnAltKey.
 */
package app.security

import app.data.PrefKeys
import app.navigation.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class StoreByoVpnJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.store(PrefKeys.byoVpnAltKey, enabled)
    }
}
