/*
 * Packs several unrelated no-argument actions into one function object, where kind picks the
 * action and arg1 and arg2 are cast to whatever that action needs. Kind 0 navigates to a NavItem's
 * route, kind 1 stores a category in a Compose state, kind 2 checks subscription status through
 * the Purchases SDK, and any other kind unregisters a network callback.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.core.NetworkMonitor
import app.scan.DelegatingCallback
import app.subscription.SubscriptionActions
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import app.data.CheckCategory
import app.security.PaywallViewModel

class CallbackAction(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = arg2 as NavItem
                val navController = arg1 as NavController
                // The builder lambda passed to navOptions sets the options for this single
                // navigation call.
                val navOptions = DelegatingCallback(4, navController)
                navController.navigate(item.route, androidx.navigation.navOptions(navOptions as (androidx.navigation.NavOptionsBuilder) -> Unit))
            }
            1 -> {
                val selected = arg2 as MutableState<CheckCategory>
                val category = arg1 as CheckCategory
                // Writing value makes every composable that reads this state recompose with the
                // new category.
                selected.value = category
            }
            2 -> {
                val viewModel = arg1 as PaywallViewModel
                val onDone = arg2 as () -> Unit
                // onResult takes a Boolean, and the early exit and both SDK callbacks below all
                // report through it.
                val onResult = SubscriptionActions(onDone, 3, viewModel)
                val billingManager = viewModel.billingManager
                // If the SDK was never configured, false is reported at once and the SDK is not
                // queried.
                if (!Purchases.isConfigured) {
                    onResult.invoke(false)
                    return
                }
                val sharedInstance = Purchases.sharedInstance
                val callback = SubscriptionActions(billingManager, 0, onResult)
                // The error lambda goes through DelegatingCallback to onResult, and the success
                // lambda also receives the billing manager.
                sharedInstance.getCustomerInfoWith(DelegatingCallback(2, onResult) as (com.revenuecat.purchases.PurchasesError) -> Unit, callback as (com.revenuecat.purchases.CustomerInfo) -> Unit)
            }
            else -> {
                val networkMonitor = arg1 as NetworkMonitor
                val networkCallback = arg2 as android.net.ConnectivityManager.NetworkCallback
                networkMonitor.connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }
    }
}
