/*
 * Adapts clearScanResults for a SecurityScanViewModel into a no-argument callback that runs it in
 * a coroutine.
 */
package app.security

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ClearResultsLauncher(
    private val viewModel: SecurityScanViewModel,
) : () -> Unit {
    override fun invoke() {
        // viewModelScope cancels this work once the view model is cleared.
        viewModel.viewModelScope.launch { clearScanResults(viewModel) }
    }
}
