/*
 * Fills a navigation bar row with one item per NavItem and marks as selected the item whose route
 * equals selectedRoute. Each item gets a click handler, a CallbackAction of kind 0 that navigates
 * to the item's route. That handler is remembered per item and rebuilt when the controller or the
 * item changes. The icon and label come from ContentLambda.
 */
package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavController
import app.ui.NavigationBarItem

class NavigationBarContent(
    val items: List<NavItem>,
    val selectedRoute: String,
    val navController: NavController,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // If the caller left the scope bits unset, they are worked out here: 4 when the scope
        // changed, 2 when it did not.
        val resolvedChanged = if ((changed and 6) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }

        // Under mask 19, the value 18 means the scope bits read 2 (unchanged) with bit 16 set, so
        // the body can be skipped when the composer allows it.
        if ((resolvedChanged and 19) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        for (item in items) {
            val selected = selectedRoute == item.route
            // The group is entered once per item in the loop, so its slot is positional; when
            // items move, changed(item) turns true and the handler is rebuilt.
            composer.startReplaceGroup(655128572)
            val changedItem = composer.changedInstance(navController) or composer.changed(item)
            var remembered = composer.rememberedValue()
            if (changedItem || remembered == Composer.Empty) {
                remembered = CallbackAction(navController, 0, item)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceGroup()
            val onClick = remembered as () -> Unit
            NavigationBarItem(
                scope,
                selected,
                onClick,
                composableLambda(composer, -549902848, true, ContentLambda(0, item)),
                null,
                false,
                composableLambda(composer, 1921641283, true, ContentLambda(1, item)),
                false,
                null,
                null,
                composer,
                resolvedChanged and 0x0E or 0x180C00,
            )
        }
    }
}
