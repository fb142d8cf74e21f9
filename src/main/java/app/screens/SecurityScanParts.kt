package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.applist.AppListRow
import app.components.ScanComponents
import app.data.CheckCategory
import app.data.ScanHistoryEntry
import app.data.SecurityFinding
import app.data.SecurityScanResult
import app.security.FindingDetailCard
import app.security.FindingSummaryCard
import app.security.PendingActionInvoker
import app.security.ResolutionStatusCard
import app.security.ScanStatus
import app.ui.theme.FindingColors

/*
 * The security scan screen's parts; the compiled-form recompose lambdas call them by these names.
 */

/** One finding: its text, the fix (the app's settings), re-check, and ignore app. */
@Composable
fun FindingDetail(finding: SecurityFinding, onFix: () -> Any?, onRecheck: () -> Any?, onIgnore: ((Any?) -> Any?)? = null) {
    val colors = FindingColors.of(finding.severity)
    // Tags use the package name, or the title when there is none. Two findings for the same app
    // share a tag.
    Column(Modifier.testTag("finding-${finding.packageName ?: finding.title}")) {
        // Ignore is offered only when a handler was given and the finding names an app.
        FindingDetailCard(onIgnore != null && finding.packageName != null, onIgnore ?: {}, finding, { onFix() }, colors)
            .invoke(null, currentComposer, 0)
        // Re-check appears only for findings tied to an app.
        if (finding.packageName != null) androidx.compose.material3.TextButton({ onRecheck() }) { Text("Re-check") }
    }
}

/** A check's findings under its title and count; tapping the title folds them away. */
@Composable
fun FindingGroup(category: CheckCategory, findings: List<SecurityFinding>, onFix: (Any?) -> Any?, onIgnore: (Any?) -> Any?, onRecheck: (Any?) -> Any?) {
    // minOf throws on an empty list, so findings must not be empty. The colours follow the
    // smallest severity value.
    val colors = FindingColors.of(findings.minOf { it.severity })
    // Saved state, so the fold survives a configuration change. It starts expanded.
    val expanded = rememberSaveable { mutableStateOf(true) }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(colors.container.toULong()))) {
        Column(Modifier.clickable { expanded.value = !expanded.value }) {
            FindingSummaryCard(colors, category, findings, expanded).invoke(null, currentComposer, 0)
        }
        if (expanded.value) {
            for (finding in findings) {
                // onIgnore gets the finding's package name, which may be null.
                FindingDetail(finding, PendingActionInvoker(finding, onFix, 0), PendingActionInvoker(finding, onRecheck, 1), { _: Any? -> onIgnore(finding.packageName) })
            }
        }
    }
}

/** The outcome of a re-check: fixed, or still detected. */
@Composable
fun ResolutionStatus(status: ScanStatus) {
    val fixed = status == ScanStatus.FIXED
    // Each ARGB value is shifted into the upper 32 bits, the packed form Color keeps for sRGB. For
    // example, 0xFF146C2E becomes 0xFF146C2E00000000.
    val color = if (fixed) 0xFF146C2EL shl 32 else 0xFFB3261EL shl 32
    Card(Modifier.fillMaxWidth()) { ResolutionStatusCard(color, fixed).invoke(this, currentComposer, 0) }
}

/** One saved scan; tapping an app it flagged hands the package name on. */
@Composable
fun HistoryRow(entry: ScanHistoryEntry, onApp: (Any?) -> Any?) = AppListRow(entry, onApp, currentComposer, 0)

/** The ignored apps with their restore buttons. */
@Composable
fun IgnoredApps(ignored: Set<String>, onRestore: (Any?) -> Any?) = ScanComponents.IgnoredPackagesSection(ignored, onRestore, currentComposer, 0)

/** Findings as a plain list of titles. */
@Composable
fun FindingList(findings: ArrayList<SecurityFinding>) = Column { for (finding in findings) Text(finding.title) }

/** The last scan's outcome. */
@Composable
fun ScanResultSummary(result: SecurityScanResult) = ScanComponents.ScanResultItem(result, currentComposer, 0)
