/*
 * Clears every saved scan report through the view model's settings store.
 */
package app.security

suspend fun clearScanResults(viewModel: SecurityScanViewModel) {
    viewModel.settingsStore.clearReports()
}
