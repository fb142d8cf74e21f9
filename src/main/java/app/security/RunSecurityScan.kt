/*
 * Runs the scan job on the IO dispatcher and replaces the UI state with either its result or an
 * error message. A successful result is also saved as a report.
 */
package app.security

import app.scan.ScanJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runSecurityScan(viewModel: SecurityScanViewModel) {
    val uiState = viewModel.uiState

    // runCatching sends any exception from the scan to the failure branch, where a null message
    // falls back to fixed text.
    kotlin.runCatching {
        val scanner = viewModel.scanner
        val onCheck = PackageSelectionHandler(viewModel, 1)
        withContext(Dispatchers.IO, ScanJob(
            scanner = scanner,
            onCheck = onCheck
        ))
    }.onSuccess { result ->
        uiState.value = SecurityScanUiState(
            isScanning = false,
            result = result
        )
        // Persist report via the settings store.
        viewModel.settingsStore.saveReport(result)
    }.onFailure { error ->
        uiState.value = SecurityScanUiState(
            isScanning = false,
            error = error.message ?: "Scan could not be completed"
        )
    }
}
