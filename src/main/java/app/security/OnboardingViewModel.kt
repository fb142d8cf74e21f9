/*
 * Exposes whether onboarding is complete, read from the settings store, and stores completion when
 * asked.
 */
package app.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PrefKeys
import app.data.SettingsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Onboarding: whether it was finished, null until the store has been read. */
class OnboardingViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {
    /**
     * Started eagerly with null, so callers can tell a store that has not been read yet from a
     * stored false.
     */
    val onboardingComplete = settingsRepository.settings.map<_, Boolean?> { it.onboardingComplete }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun completeOnboarding(then: () -> Unit) {
        viewModelScope.launch {
            // then runs only after the store call returns, so navigation follows the write.
            settingsRepository.store(PrefKeys.onboardingCompleteKey, true)
            then()
        }
    }
}
