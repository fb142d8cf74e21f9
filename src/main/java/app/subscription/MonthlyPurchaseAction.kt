/*
 * Buys a subscription package from the current offering and starts RevenueCat's purchase flow from
 * the given activity. Failures reach onError through PurchaseErrorCallback. Success goes through
 * PurchaseCallback kind 1, which marks the state premium and then runs onPurchased.
 */
package app.subscription

import android.app.Activity
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import app.security.ErrorMessageHandler

class MonthlyPurchaseAction(
    private val onError: ErrorMessageHandler,
    private val activity: Activity,
    private val state: SubscriptionState,
    private val onPurchased: () -> Unit
) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // Falls back to the first available package when there is no monthly one
        val pkg = offerings.current?.monthly ?: offerings.current?.availablePackages?.firstOrNull()
        // With no current offering or an empty package list, the error is reported and no purchase
        // starts.
        if (pkg == null) { onError("No packages available"); return }
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, pkg).build(),
            onError = PurchaseErrorCallback(onError),
            onSuccess = PurchaseCallback(state, onPurchased, 1)
        )
    }
}
