/*
 * Draws the scan screen's items from stored scan data: the latest result as a card, one history
 * entry as two lines of text, and the ignored apps as a card of restore rows. Each public function
 * hands its composer and change mask to runIn together with the body to draw.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.ScanHistoryEntry
import app.data.SecurityScanResult
import app.navigation.ScreenComposable
import app.ui.composable
import app.ui.runIn
import java.text.DateFormat
import java.util.Date

/** Scan screen items, called in compiled form. */
object ScanComponents {
    /** The outcome of the last scan: clean or how many findings, over how many apps. */
    fun ScanResultItem(result: SecurityScanResult, composer: Composer, changed: Int) = runIn(composer, changed) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                // isClean alone picks the headline, so a result with 3 findings that is not clean
                // reads 3 findings.
                Text(
                    if (result.isClean) "No security concerns found" else "${result.findings.size} findings",
                    style = MaterialTheme.typography.titleMedium,
                )
                // appsScanned and scanDurationMs are shown as stored, with no rounding or unit
                // change.
                Text("${result.appsScanned} apps checked in ${result.scanDurationMs} ms", style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** One saved scan of the history. */
    fun ScanSummaryItem(entry: ScanHistoryEntry, composer: Composer, changed: Int) = runIn(composer, changed) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // The timestamp is read as epoch milliseconds and formatted in the device locale, with
            // a medium date and a short time.
            Text(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(entry.timestamp)))
            // For example, an entry that is not clean and covers 120 apps reads Concerns found ·
            // 120 apps.
            Text(
                (if (entry.isClean) "Clean" else "Concerns found") + " · ${entry.appsScanned} apps",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /** The ignored apps, each with its restore button. */
    fun IgnoredPackagesSection(ignored: Set<String>, onRestore: (Any?) -> Any?, composer: Composer, changed: Int) = runIn(composer, changed) {
        // The restore callback is wrapped so it returns Unit. Each row passes its package name to
        // onRestore and drops whatever onRestore returns.
        Card(Modifier.fillMaxWidth(), content = composable(rememberComposableLambda(-6, true, ScreenComposable(ignored, 4, { pkg: String -> onRestore(pkg); Unit }))))
    }
}
