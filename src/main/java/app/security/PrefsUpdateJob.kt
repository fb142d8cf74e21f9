package app.security

import app.data.PrefKeys
import app.navigation.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class PrefsUpdateJob(
    private val viewModel: SettingsViewModel,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.store(PrefKeys.onboardingCompleteKey, force)
    }
}
