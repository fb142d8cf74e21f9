package app.scan

import app.data.CheckCategory
import app.data.SecurityScanResult
import kotlinx.coroutines.CoroutineScope

/** One full scan, run by the scan screen on a background dispatcher; [onCheck] hears each check. */
class ScanJob(
    private val scanner: ThreatScanner,
    private val onCheck: (CheckCategory) -> Any?,
) : suspend (CoroutineScope) -> SecurityScanResult {
    /**
     * The scope is not used; the scan runs in whatever context the caller invokes it from.
     */
    override suspend fun invoke(scope: CoroutineScope): SecurityScanResult = scanner.scan(onCheck)
}
