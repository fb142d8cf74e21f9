// Stand-in for Compose's window insets holder, which app.security.CleanupAction's copied dispose
// code (kind 5) names under a generated name and whose fields the served library keeps private:
// its accessor count and attach listener. No job of the app runs it.
package r

import android.view.View

class Y_2(@JvmField val t: View.OnAttachStateChangeListener) {
    @JvmField var s = 0
}
