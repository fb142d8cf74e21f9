package app.compat

import androidx.activity.ComponentActivity

/** Runs an action on the host activity; [kind] selects which one. */
class HostRunnable(val host: ComponentActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> host.invalidateOptionsMenu()
            else -> try {
                host.finishAfterTransition()
            } catch (e: IllegalStateException) {
                // Avoid crashing if this is executed after the Activity has saved instance state.
                if ("Can not perform this action after onSaveInstanceState" != e.message) {
                    // Only this exact message is ignored; any other IllegalStateException still
                    // propagates.
                    throw e
                }
            } catch (e: NullPointerException) {
                // Also ignored when the fragment host's callback is already gone; any other
                // NullPointerException still propagates.
                if ("Attempt to invoke virtual method " +
                    "'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null " +
                    "object reference" != e.message
                ) {
                    throw e
                }
            }
        }
    }
}
