/*
 * Packs several single-argument callbacks into one class, with kind choosing how the argument,
 * state and target are cast. Each kind needs its own pairing of constructor arguments, and a
 * mismatch fails with a ClassCastException only when invoked. The kinds cover entitlement refresh,
 * navigation graph setup, sign-in results, restore and sign-in outcomes, and lifecycle observer
 * registration.
 */
package app.subscription

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.navigation.AlertHistory
import app.navigation.ComposableDestinationLambda
import app.navigation.Dashboard
import app.navigation.NavGraphBuilderLambda
import app.navigation.SecurityScan
import app.navigation.Settings
import app.navigation.Support
import app.security.DashboardViewModel

/** Multi-purpose callback: entitlement updates, navigation graph, sign-in and restore results, lifecycle observing */
class SubscriptionActions(private val state: Any, private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Applies the same entitlement rule as SubscriptionCallback, then passes the resulting
        // Boolean to another SubscriptionActions. That target must therefore use a kind that reads
        // a Boolean, such as 3 or 4.
        0 -> (arg as com.revenuecat.purchases.CustomerInfo).let { info ->
            (state as SubscriptionState).userId.value = info.originalAppUserId
            state.premium.value = info.entitlements["premium"]?.isActive == true
            (target as SubscriptionActions).invoke(state.premium.value)
            Unit
        }
        // Registers seven routes. State must be PaddingValues and target a NavController, and both
        // are handed to each route's content lambda along with a distinct index.
        1 -> (arg as androidx.navigation.NavGraphBuilder).let { builder ->
            val host = state as PaddingValues
            val controller = target as NavController
            builder.composable(route = Dashboard.dashboard.route) { NavGraphBuilderLambda(host, controller, 0).invoke(this, it, currentComposer, 0) }
            builder.composable(route = Settings.settings.route) { ComposableDestinationLambda(0, host).invoke(this, it, currentComposer, 0) }
            builder.composable(route = AlertHistory.alertHistory.route) { NavGraphBuilderLambda(host, controller, 1).invoke(this, it, currentComposer, 0) }
            builder.composable(route = Support.support.route) { ComposableDestinationLambda(1, controller).invoke(this, it, currentComposer, 0) }
            builder.composable(route = "onboarding") { NavGraphBuilderLambda(host, controller, 2).invoke(this, it, currentComposer, 0) }
            builder.composable(route = "paywall") { NavGraphBuilderLambda(host, controller, 3).invoke(this, it, currentComposer, 0) }
            // The security scan route can also be opened through a deep link matching this URI
            // pattern.
            builder.composable(
                route = SecurityScan.securityScan.route,
                deepLinks = listOf(navDeepLink { uriPattern = "gibraltar://security_scan" })
            ) { NavGraphBuilderLambda(controller, host).invoke(this, it, currentComposer, 0) }
            Unit
        }
        // Only RESULT_OK completes sign-in; any other result code, including a cancellation, is
        // ignored.
        2 -> (arg as androidx.activity.result.ActivityResult).let { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (state as DashboardViewModel).onSignInResult(target as Context, true)
            }
            Unit
        }
        // A true result runs the lambda held in state, while false leaves a message on the paywall
        // view model held in target.
        3 -> (arg as Boolean).let { hasProxy ->
            if (hasProxy) (state as () -> Unit)() else (target as app.security.PaywallViewModel).errorState.value = "No purchases found"
            Unit
        }
        // Loading is cleared first whatever the outcome, and the outcome is forwarded to the
        // DelegatingCallback even when it failed.
        4 -> (arg as Boolean).let { success ->
            (state as app.security.PaywallViewModel).loadingState.value = false
            if (!success) state.errorState.value = "Signed in — but no active subscription was found."
            (target as app.scan.DelegatingCallback).invoke(success)
            Unit
        }
        else -> (arg as androidx.compose.runtime.DisposableEffectScope).let {
            val observer = app.security.ProtectionLifecycleObserver(1, viewModel = target as app.security.ProtectionViewModel)
            val owner = state as androidx.lifecycle.LifecycleOwner
            owner.lifecycle.addObserver(observer)
            // The same observer instance added above is handed to CleanupAction together with its
            // owner.
            app.security.CleanupAction(owner, 0, observer)
        }
    }
}
