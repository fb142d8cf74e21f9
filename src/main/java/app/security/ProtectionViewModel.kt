/*
 * Holds whether protection is enabled, mirrored from the settings flow, and exposes the shared DNS
 * query and blocked counters.
 */
package app.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DnsQueryCounters
import app.data.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The protection state the dashboard shows, kept current and read again each time the screen resumes. */
class ProtectionViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {
    val protectionEnabled = MutableStateFlow(false)
    val queryCount = DnsQueryCounters.totalQueryCount
    val blockedCount = DnsQueryCounters.blockedQueryCount

    init {
        // Collects for as long as the view model lives, updating protectionEnabled on each
        // settings emission.
        viewModelScope.launch { settingsRepository.settings.collect { protectionEnabled.value = it.protectionEnabled } }
    }

    fun refresh() {
        // A one-shot read of the first settings emission. It gives a current value on resume even
        // if the long-running collector has not delivered yet.
        viewModelScope.launch { protectionEnabled.value = settingsRepository.settings.first().protectionEnabled }
    }
}
