package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data.AppSettings
import app.data.SettingsRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Exposes a persisted setting as state, starting from false until the store emits. */
class SettingsViewModel(
    val repository: SettingsRepository,
) : ViewModel() {
    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for 5 seconds after the last
     * collector leaves, so a brief gap does not restart it. false is shown until the store's first
     * emission arrives.
     */
    val settingsState: StateFlow<Boolean> =
        repository.settings
            .map { settings -> settings.protectionEnabled }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /** Every stored setting, null until the store's first emission. */
    val current: StateFlow<AppSettings?> =
        repository.settings.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
