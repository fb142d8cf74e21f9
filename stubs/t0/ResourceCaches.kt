// Stand-ins for the resource cache callbacks of Compose UI that app.security.CleanupAction's copied
// dispose code (kinds 7 and 8) unregisters under generated names; the served library keeps them
// private. No job of the app runs them.
package t0

import android.content.ComponentCallbacks
import android.content.res.Configuration

open class T_2 : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = Unit
}

class U_2 : T_2()
