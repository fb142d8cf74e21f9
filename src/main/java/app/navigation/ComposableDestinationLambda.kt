/*
 * Draws one of two navigation destinations: kind 0 shows the settings screen, and any other kind
 * shows the support screen with a click action that is cached in the composition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.SettingsScreen
import app.ui.SupportScreen

class ComposableDestinationLambda(
    val kind: Int,
    val arg: Any?,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Kind 0 reads arg as the padding and remembers nothing; any other kind reads arg as a
        // controller.
        if (kind == 0) {
            SettingsScreen(arg as PaddingValues, null, composer, 0)
            return
        }
        // The replace group keys the remembered slot, so the cached action is tied to this call
        // site across recompositions.
        composer.startReplaceGroup(804198303)
        val navController = arg as NavController
        // changedInstance becomes true when a different controller object arrives, which forces a
        // new NavigationAction in place of the cached one.
        val invalidate = composer.changedInstance(navController)
        var value = composer.rememberedValue()
        if (invalidate || value == Composer.Empty) {
            value = NavigationAction(navController, 2)
            composer.updateRememberedValue(value)
        }
        var action = value as () -> Unit
        composer.endReplaceGroup()
        SupportScreen(action, composer, 0)
    }
}
