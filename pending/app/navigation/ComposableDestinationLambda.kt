package app.navigation

import I.l_2
import I.p_2
import N1.w_2
import r.K_2
import v1.z_2

class ComposableDestinationLambda(
    val kind: Int,
    val arg: Any?,
) : (l.h_2, v1.h_2, p_2, Int) -> Unit {
    override fun invoke(
        builder: l.h_2,
        entry: v1.h_2,
        composer: p_2,
        changed: Int,
    ) {
        // Kind 0 reads arg as state and remembers nothing; any other kind reads arg as a
        // controller.
        if (kind == 0) {
            w_2.f(arg as K_2, null, composer, 0)
            return
        }
        composer.Q(804198303)
        val navController = arg as z_2
        val invalidate = composer.h(navController)
        var value = composer.G()
        // The action is rebuilt only when the controller changes or nothing is cached yet, so
        // recompositions reuse one instance.
        if (invalidate || value == l_2.a) {
            value = NavigationAction(navController, 2)
            composer.a0(value)
        }
        var action = value as () -> Unit
        composer.p(false)
        Q4.d_2.h(action, composer, 0)
    }
}
