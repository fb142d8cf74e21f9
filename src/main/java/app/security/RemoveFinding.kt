/*
 * Marks a package as ignored in the DataStore, then rewrites the in-memory scan result without
 * that package's findings. It also works out again whether the result counts as clean.
 */
package app.security

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.SaveIgnoredPackagesAction
import app.data.Severity
import app.data.dataStore

/**
 * Persists the package as ignored, then drops its findings from the current result.
 */
suspend fun removeFinding(viewModel: SecurityScanViewModel, packageName: String) {
    @Suppress("UNCHECKED_CAST")
    viewModel.preferences.context.dataStore.edit(SaveIgnoredPackagesAction(true, packageName, null) as suspend (MutablePreferences) -> Unit)

    val uiState = viewModel.uiState
    val currentState = uiState.value
    val result = uiState.value.result
    // With no result yet, the state keeps null and there is nothing to filter.
    val updatedResult = if (result == null) {
        null
    } else {
        val filtered = result.findings.filter { it.packageName != packageName }
        if (filtered.isEmpty()) {
            result.copy(findings = filtered, isClean = true)
        } else {
            // Clean means no remaining finding is CRITICAL or HIGH. For example, a single MEDIUM
            // left gives isClean true, while a single HIGH left gives false.
            result.copy(findings = filtered, isClean = filtered.none {
                it.severity == Severity.CRITICAL || it.severity == Severity.HIGH
            })
        }
    }
    // Only result changes, because copy keeps every other field of the current state.
    uiState.value = currentState.copy(result = updatedResult)
}
