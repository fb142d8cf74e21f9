/*
 * Renders the navigation graph's destinations: each kind draws one fixed screen with the shared
 * padding and click actions built from the controller. Kind 0 is the dashboard, 1 alert history, 2
 * onboarding, 3 the paywall, and anything else the security scan. Each action is a
 * NavigationAction whose own kind decides where it goes. It is cached in the composition, so each
 * recomposition hands the screen the same lambda until a different controller arrives.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.AlertHistoryScreen
import app.ui.DashboardScreen
import app.ui.OnboardingScreen
import app.ui.PaywallScreen
import app.ui.SecurityScanScreen

class NavGraphBuilderLambda(
    val padding: PaddingValues,
    val navController: NavController,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Takes its arguments in swapped order and fixes kind to 4, which falls into the else branch
     * and so always shows the security scan screen.
     */
    constructor(navController: NavController, padding: PaddingValues) : this(padding, navController, 4)

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        arg: Int,
    ) {
        when (kind) {
            0 -> {
                // Each branch opens a replace group with its own key, so each branch's remembered
                // action sits in a slot of its own.
                composer.startReplaceGroup(804179912)
                // changedInstance compares by identity, so a new controller object rebuilds the
                // action even if it equals the old one.
                val invalidate = composer.changedInstance(navController)
                var value = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered at this slot yet, which is the
                // case on the first composition.
                if (invalidate || value == Composer.Empty) {
                    value = NavigationAction(navController, 0)
                    composer.updateRememberedValue(value)
                }
                var action = value as () -> Unit
                // Ends the group opened with startReplaceGroup; each group must be closed before
                // calling the screen.
                composer.endReplaceGroup()
                DashboardScreen(padding, action, null, composer, 0)
            }
            1 -> {
                composer.startReplaceGroup(804192471)
                val invalidate = composer.changedInstance(navController)
                var value = composer.rememberedValue()
                if (invalidate || value == Composer.Empty) {
                    value = NavigationAction(navController, 1)
                    composer.updateRememberedValue(value)
                }
                var action = value as () -> Unit
                composer.endReplaceGroup()
                AlertHistoryScreen(padding, action, null, composer, 0)
            }
            2 -> {
                composer.startReplaceGroup(804205499)
                val invalidate = composer.changedInstance(navController)
                var value = composer.rememberedValue()
                if (invalidate || value == Composer.Empty) {
                    // NavigationAction kind 2 is used by the support screen in
                    // ComposableDestinationLambda, so onboarding here takes kind 3 and the paywall
                    // takes kind 4.
                    value = NavigationAction(navController, 3)
                    composer.updateRememberedValue(value)
                }
                var action = value as () -> Unit
                composer.endReplaceGroup()
                OnboardingScreen(padding, action, null, composer, 0)
            }
            3 -> {
                composer.startReplaceGroup(804218655)
                val invalidate = composer.changedInstance(navController)
                var value = composer.rememberedValue()
                if (invalidate || value == Composer.Empty) {
                    value = NavigationAction(navController, 4)
                    composer.updateRememberedValue(value)
                }
                var action = value as () -> Unit
                composer.endReplaceGroup()
                PaywallScreen(padding, action, null, composer, 0)
            }
            else -> {
                composer.startReplaceGroup(804230623)
                val invalidate = composer.changedInstance(navController)
                var value = composer.rememberedValue()
                if (invalidate || value == Composer.Empty) {
                    value = NavigationAction(navController, 5)
                    composer.updateRememberedValue(value)
                }
                var action = value as () -> Unit
                composer.endReplaceGroup()
                // A second group with its own key remembers a separate action of kind 6, so each
                // of the scan screen's two callbacks is cached on its own.
                composer.startReplaceGroup(804232759)
                val invalidateAgain = composer.changedInstance(navController)
                var nextValue = composer.rememberedValue()
                if (invalidateAgain || nextValue == Composer.Empty) {
                    nextValue = NavigationAction(navController, 6)
                    composer.updateRememberedValue(nextValue)
                }
                val nextAction = nextValue as () -> Unit
                composer.endReplaceGroup()
                // The scan screen takes its two actions before the padding, unlike the other
                // screens.
                SecurityScanScreen(action, nextAction, padding, null, composer, 0)
            }
        }
    }
}
