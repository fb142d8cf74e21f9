package app.security

import app.data.CheckCategory

/**
 * Kind 0 starts a coroutine scan request for the given package name. Any other kind swaps the
 * selected category into the UI state.
 */
class PackageSelectionHandler(val viewModel: SecurityScanViewModel, val kind: Int) : h4.b_2 {

    override fun invoke(arg: Any?): Any {
        val unit = U3.A_2.a
        when (kind) {
            0 -> {
                val packageName = arg as String
                r4.y_2.u(androidx.lifecycle.P_2.i(viewModel), null, 0, ScanRequestCoroutine(viewModel, packageName, null), 3)
                return unit
            }

            else -> {
                val category = arg as CheckCategory
                val stateFlow = viewModel.uiState
                // Passing 13 as the mask keeps the other copied fields unchanged, so only the
                // category is replaced.
                stateFlow.l(null, SecurityScanUiState.copyWithCategory(stateFlow.value as SecurityScanUiState, category, null, 13))
                return unit
            }
        }
    }
}
