// Stand-in for navigation-compose's navigator as app.security.CleanupAction's copied dispose code
// (kind 10) reaches it: its navigator state, which the served library keeps protected. No job of
// the app runs it.
package w1

import androidx.navigation.NavigatorState

class i_2(private val state: NavigatorState) {
    fun b(): NavigatorState = state
}
