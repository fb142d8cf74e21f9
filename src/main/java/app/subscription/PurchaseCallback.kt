/*
 * Handles a finished RevenueCat call whose two results arrive untyped. Kind 0 reads customer info
 * plus a flag, and any other kind reads a transaction plus customer info. Both branches store the
 * user id in SubscriptionState before calling back.
 */
package app.subscription

/** RevenueCat purchase completion callback */
class PurchaseCallback(private val state: SubscriptionState, private val callback: Function<*>, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val info = first as com.revenuecat.purchases.CustomerInfo
                second as Boolean
                state.userId.value = info.originalAppUserId
                // A missing or inactive "premium" entitlement gives false, and that value is then
                // passed to the SubscriptionActions callback.
                state.premium.value = info.entitlements["premium"]?.isActive == true
                (callback as SubscriptionActions).invoke(state.premium.value)
                Unit
            }
            else -> {
                first as com.revenuecat.purchases.models.StoreTransaction
                val info = second as com.revenuecat.purchases.CustomerInfo
                state.userId.value = info.originalAppUserId
                // The transaction branch sets premium to true without checking entitlements.
                state.premium.value = true
                (callback as () -> Unit).invoke()
                Unit
            }
        }
    }
}
