package app.subscription

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * RevenueCat subscription state: premium status, user id and package availability.
 */
class SubscriptionState(val context: Context) {
    /**
     * Starts false and is written by the callbacks; readers should use premiumFlow.
     */
    val premium: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val premiumFlow: StateFlow<Boolean> = premium.asStateFlow()

    /**
     * Empty until CustomerInfo first arrives.
     */
    val userId: MutableStateFlow<String> = MutableStateFlow("")
    val userIdFlow: StateFlow<String> = userId.asStateFlow()

    /**
     * True only when the current offering has at least one package.
     */
    val packagesAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
