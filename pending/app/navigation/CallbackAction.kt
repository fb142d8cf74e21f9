package app.navigation

import I.c0_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import d2.K_2
import app.security.M_2
import v1.z_2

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
                val navOptions = b2.e_2(4, navController)
                // the last argument is the default-parameter mask
                z_2.l(navController, item.route, k0.c_2.H(navOptions), 4)
            }
            1 -> {
                val b = arg2 as c0_2
                val k = arg1 as K_2
                b.setValue(k)
            }
            2 -> {
                val c = arg1 as M_2
                val x = arg2 as () -> Unit
                val b = c2.c_2(x, 3, c)
                val d = c.b
                // Without a configured Purchases instance the result is reported as false right
                // away, with no customer info request.
                if (!Purchases.isConfigured) {
                    b.invoke(false)
                    return
                }
                val sharedInstance = Purchases.sharedInstance
                val callback = c2.c_2(d, 0, b)
                // The result arrives later through the callback, not on this call.
                sharedInstance.getCustomerInfoWith(b2.e_2(2, b), callback)
            }
            else -> {
                val g = arg1 as j2.g_2
                val e = arg2 as R1.e_2
                g.a.unregisterNetworkCallback(e)
            }
        }
    }
}
