package app.subscription

import android.content.Context
import com.belnerel.app.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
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

    /**
     * Configures RevenueCat only when the app carries an API key (the revenuecat_api_key string);
     * without one the app stays unpaid. Customer info and offerings then arrive through
     * SubscriptionCallback: kind 0 offerings, 1 errors, 2 customer info.
     */
    fun initialize() {
        val apiKey = context.getString(R.string.revenuecat_api_key)
        if (apiKey.isBlank()) return
        Purchases.configure(PurchasesConfiguration.Builder(context, apiKey).build())
        val purchases = Purchases.sharedInstance
        purchases.updatedCustomerInfoListener = UpdatedCustomerInfoListener { SubscriptionCallback(this, 2)(it) }
        purchases.getCustomerInfoWith(SubscriptionCallback(this, 1), SubscriptionCallback(this, 2))
        purchases.getOfferingsWith(SubscriptionCallback(this, 1), SubscriptionCallback(this, 0))
    }
}
