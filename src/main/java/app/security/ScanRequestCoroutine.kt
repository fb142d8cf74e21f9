package app.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-checks one app's finding: the scan runs again and the app's status becomes STILL_DETECTED
 * while a finding for it remains, FIXED otherwise.
 */
class ScanRequestCoroutine(
    private val viewModel: SecurityScanViewModel,
    private val packageName: String,
    private val onDone: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the whole scan off the main thread; the progress callback ignores every update.
        val result = withContext(Dispatchers.IO) { viewModel.scanner.scan { } }
        val status = if (result.findings.any { it.packageName == packageName }) ScanStatus.STILL_DETECTED else ScanStatus.FIXED
        // Adding a pair builds a new map, so collectors see a change; a repeated re-check replaces
        // that package's earlier status.
        viewModel.recheckResults.value = viewModel.recheckResults.value + (packageName to status)
        // Called only after the status is stored.
        onDone?.invoke()
    }
}
