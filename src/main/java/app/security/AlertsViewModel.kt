package app.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scan.AlertRepository
import app.subscription.SubscriptionState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes the repository's alerts and the billing manager's premium state to the UI.
 */
class AlertsViewModel(
    val repository: AlertRepository,
    billingManager: SubscriptionState,
) : ViewModel() {

    /**
     * Stays collected for 5000 ms after the last collector leaves, so a short gap such as a
     * configuration change does not restart the upstream; starts as an empty list.
     */
    val state = repository.alerts.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList(),
    )

    /**
     * Passed on as is. The screen calls collectAsState() without an initial value, so this must
     * stay a StateFlow.
     */
    val purchases = billingManager.premiumFlow
}
