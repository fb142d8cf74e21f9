package app.navigation

import I.l_2
import I.p_2
import r.K_2
import v1.z_2

class NavGraphBuilderLambda(
    val navState: K_2,
    val navController: z_2,
    val kind: Int,
) : (l.h_2, v1.h_2, p_2, Int) -> Unit {

    /**
     * This constructor always uses kind 4, the branch that builds two actions.
     */
    constructor(navController: z_2, navState: K_2) : this(navState, navController, 4)

    override fun invoke(
        builder: l.h_2,
        entry: v1.h_2,
        composer: p_2,
        arg: Int,
    ) {
        // Each kind maps to a fixed NavigationAction kind: 0 to 0, 1 to 1, 2 to 3, 3 to 4, and any
        // other to 5 and 6.
        when (kind) {
            0 -> {
                composer.Q(804179912)
                val navController = navController
                // The remembered action is rebuilt when the controller changes or nothing is
                // cached yet, so it never keeps an old controller.
                val invalidate = composer.h(navController)
                var value = composer.G()
                if (invalidate || value == l_2.a) {
                    value = NavigationAction(navController, 0)
                    composer.a0(value)
                }
                var action = value as () -> Unit
                // Ends the group opened with Q; each group must be closed before calling the
                // screen.
                composer.p(false)
                j4.a.h(navState, action, null, composer, 0)
            }
            1 -> {
                composer.Q(804192471)
                val navController = navController
                val invalidate = composer.h(navController)
                var value = composer.G()
                if (invalidate || value == l_2.a) {
                    value = NavigationAction(navController, 1)
                    composer.a0(value)
                }
                var action = value as () -> Unit
                composer.p(false)
                f3.b_2.b(navState, action, null, composer, 0)
            }
            2 -> {
                composer.Q(804205499)
                val navController = navController
                val invalidate = composer.h(navController)
                var value = composer.G()
                if (invalidate || value == l_2.a) {
                    value = NavigationAction(navController, 3)
                    composer.a0(value)
                }
                var action = value as () -> Unit
                composer.p(false)
                k0.c_2.b(navState, action, null, composer, 0)
            }
            3 -> {
                composer.Q(804218655)
                val navController = navController
                val invalidate = composer.h(navController)
                var value = composer.G()
                if (invalidate || value == l_2.a) {
                    value = NavigationAction(navController, 4)
                    composer.a0(value)
                }
                var action = value as () -> Unit
                composer.p(false)
                J2.a.I(navState, action, null, composer, 0)
            }
            else -> {
                composer.Q(804230623)
                val navController = navController
                val invalidate = composer.h(navController)
                var value = composer.G()
                if (invalidate || value == l_2.a) {
                    value = NavigationAction(navController, 5)
                    composer.a0(value)
                }
                var action = value as () -> Unit
                composer.p(false)
                // A second group with its own key keeps the two remembered actions from replacing
                // each other.
                composer.Q(804232759)
                val invalidateAgain = composer.h(navController)
                var nextValue = composer.G()
                if (invalidateAgain || nextValue == l_2.a) {
                    nextValue = NavigationAction(navController, 6)
                    composer.a0(nextValue)
                }
                val nextAction = nextValue as () -> Unit
                composer.p(false)
                L2.h_2.P(action, nextAction, navState, null, composer, 0)
            }
        }
    }
}
