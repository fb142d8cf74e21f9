/*
 * Coroutine body that saves the complete flag to the settings repository under the
 * onboarding-complete preference key.
 */
package app.security

import app.data.PrefKeys
import app.navigation.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class StoreOnboardingCompleteJob(
    private val viewModel: SettingsViewModel,
    private val complete: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.store(PrefKeys.onboardingCompleteKey, complete)
    }
}
