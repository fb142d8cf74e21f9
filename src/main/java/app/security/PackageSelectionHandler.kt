/*
 * Handles two one-argument callbacks on a SecurityScanViewModel. Kind 0 launches
 * ScanRequestCoroutine in the view model's scope for a package name. Any other kind sets uiState's
 * currentCheck to the given CheckCategory.
 */
package app.security

import androidx.lifecycle.viewModelScope
import app.data.CheckCategory
import kotlinx.coroutines.launch

class PackageSelectionHandler(val viewModel: SecurityScanViewModel, val kind: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val packageName = arg as String
                viewModel.viewModelScope.launch(block = ScanRequestCoroutine(viewModel, packageName, null))
                return Unit
            }

            else -> {
                val category = arg as CheckCategory
                val stateFlow = viewModel.uiState
                // The state is replaced with a copy, so every other field keeps its current value.
                stateFlow.value = (stateFlow.value as SecurityScanUiState).copy(currentCheck = category)
                return Unit
            }
        }
    }
}
