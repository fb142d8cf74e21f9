/*
 * Lifecycle observer that makes ProtectionViewModel re-read its state on ON_RESUME, but only when
 * built with kind 1.
 */
package app.security

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Kind 1: refreshes the protection state whenever the screen resumes. */
class ProtectionLifecycleObserver(private val kind: Int, private val viewModel: ProtectionViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other kind, or any other event, does nothing.
        if (kind == 1 && event == Lifecycle.Event.ON_RESUME) viewModel.refresh()
    }
}
