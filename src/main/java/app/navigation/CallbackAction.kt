package app.navigation

import androidx.compose.runtime.MutableState as c0_2
import androidx.navigation.NavController as z_2
import app.core.NetworkMonitor
import app.scan.DelegatingCallback
import app.subscription.SubscriptionActions
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import app.data.CheckCategory as K_2
import app.security.ScanViewModel as M_2

class CallbackAction(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
) : () -> Unit {
    override fun invoke() {
        // The kind chosen at construction selects which action this callback performs; any unknown
        // kind unregisters the network callback.
        when (kind) {
            0 -> {
                val item = arg2 as NavItem
                val navController = arg1 as z_2
                val navOptions = DelegatingCallback(4, navController)
                navController.navigate(item.route, androidx.navigation.navOptions(navOptions as (androidx.navigation.NavOptionsBuilder) -> Unit))
            }
            1 -> {
                val b = arg2 as c0_2<K_2>
                val k = arg1 as K_2
                b.value = k
            }
            2 -> {
                val c = arg1 as M_2
                val x = arg2 as () -> Unit
                val b = SubscriptionActions(x, 3, c)
                val d = c.billingManager
                // Without a configured Purchases instance the result is reported as false right
                // away, with no customer info request.
                if (!Purchases.isConfigured) {
                    b.invoke(false)
                    return
                }
                val sharedInstance = Purchases.sharedInstance
                val callback = SubscriptionActions(d, 0, b)
                // The result arrives later through the callback, not on this call.
                sharedInstance.getCustomerInfoWith(DelegatingCallback(2, b) as (com.revenuecat.purchases.PurchasesError) -> Unit, callback as (com.revenuecat.purchases.CustomerInfo) -> Unit)
            }
            else -> {
                val g = arg1 as NetworkMonitor
                val e = arg2 as android.net.ConnectivityManager.NetworkCallback
                g.connectivityManager.unregisterNetworkCallback(e)
            }
        }
    }
}
