package app.navigation

import F.C0_2
import I.l_2
import I.p_2
import r.S_2
import v1.z_2

class NavigationBarContent(
    val items: List<NavItem>,
    val selectedRoute: String,
    val navController: z_2,
) : (S_2, p_2, Int) -> Unit {
    override fun invoke(scope: S_2, composer: p_2, changed: Int) {
        // When the caller gave no stability bits for the scope, they are worked out here: 4 if it
        // changed, 2 if not.
        val resolvedChanged = if ((changed and 6) == 0) {
            changed or if (composer.f(scope)) 4 else 2
        } else {
            changed
        }

        // Skips the whole bar only when the composer allows it and no tracked input changed.
        if ((resolvedChanged and 19) == 18) {
            if (composer.x()) {
                composer.L()
                return
            }
        }

        for (item in items) {
            val selected = selectedRoute == item.route
            // Each item gets its own group so its remembered click action stays apart from the
            // others.
            composer.Q(655128572)
            val navController = navController
            val changedItem = composer.h(navController).let { inProgress ->
                val shouldInvalidate = inProgress or composer.f(item)
                shouldInvalidate
            }
            var it = composer.G()
            // The click action is rebuilt only when the controller or item changed, or nothing is
            // remembered yet.
            if (changedItem || it == l_2.a) {
                it = CallbackAction(navController, 0, item)
                composer.a0(it)
            }
            // Closes the group opened for this item; the open and close calls must stay paired.
            composer.p(false)
            val onClick = it as () -> Unit
            C0_2.b(
                scope,
                selected,
                onClick,
                Q.f_2.b(-549902848, ContentLambda(0, item), composer),
                null,
                false,
                Q.f_2.b(1921641283, ContentLambda(1, item), composer),
                false,
                null,
                null,
                composer,
                resolvedChanged and 0x0E or 0x180C00,
            )
        }
    }
}
