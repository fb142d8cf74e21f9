/*
 * Applies RevenueCat results to SubscriptionState, with kind picking the expected argument type.
 * Kind 0 records whether the current offering has any packages, kind 1 treats an error as not
 * premium, and any other kind stores the user id and premium status.
 */
package app.subscription

/** Callback for subscription operations: offerings, purchase errors and customer info updates */
class SubscriptionCallback(private val state: SubscriptionState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (arg as com.revenuecat.purchases.Offerings).let { offerings ->
                state.packagesAvailable.value = offerings.current?.availablePackages?.isNotEmpty() == true
            }
            1 -> (arg as com.revenuecat.purchases.PurchasesError).let { state.premium.value = false }
            else -> (arg as com.revenuecat.purchases.CustomerInfo).let { info ->
                state.userId.value = info.originalAppUserId
                state.premium.value = info.entitlements["premium"]?.isActive == true
                Unit
            }
        }
    }
}
