package app.security

import androidx.lifecycle.ViewModel
import app.subscription.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Nothing here writes errorState or loadingState; they start as no error and not loading.
 */
class PaywallViewModel(
    val billingManager: SubscriptionState,
) : ViewModel() {


    /**
     * Each mutable holder is paired with a wrapped view built from it, and callers read the
     * wrapped one.
     */
    val errorState = MutableStateFlow<String?>(null);  val error = errorState.asStateFlow()
    val loadingState = MutableStateFlow(false);     val loading = loadingState.asStateFlow()

}
