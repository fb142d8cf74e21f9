/*
 * Builds the scan screen's lazy list from the view model and a set of Compose State objects. Each
 * call to invoke adds the items in a fixed order, reading the states as it goes. Findings are
 * grouped by checkType and sorted with MinOrdinalComparator. Each group is keyed by its category
 * name, so group rows keep their identity across recompositions.
 */
package app.security

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.data.ScanHistoryEntry
import app.data.SecurityScanResult
import app.screens.FindingGroup
import app.screens.ResolutionStatus
import app.ui.composable

/**
 * The scan screen's list: what the scan does, the start button and daily switch, the progress or
 * the result with its findings grouped by check (most severe group first), re-check outcomes,
 * ignored apps and the saved scans.
 */
class ScanScreenBuilder(
    private val viewModel: SecurityScanViewModel,
    private val uiState: State<SecurityScanUiState>,
    private val dailyScan: State<Boolean>,
    private val context: Context,
    private val ignored: State<Set<String>>,
    private val scanResult: State<SecurityScanResult?>,
    private val isScanning: State<Boolean>,
    private val history: State<List<ScanHistoryEntry>>,
    private val recheckResults: State<Map<String, ScanStatus>>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) = with(list) {
        item(content = composable(ScreenComposables.explanationItem))
        item(content = composable(ScreenComposables.scanDescriptionItem))
        item { ScanItemContent(viewModel, uiState, 0).invoke(this, currentComposer, 0) }
        item { ScanItemContent(viewModel, dailyScan, 1).invoke(this, currentComposer, 0) }
        // The progress item is present only while a scan is running.
        if (isScanning.value) item { ScanButtonContent(uiState, 2).invoke(this, currentComposer, 0) }
        // The error item is shown whenever error is non-null, even next to a result.
        uiState.value.error?.let { error -> item(content = composable(StatusTextContent(error, 1))) }
        scanResult.value?.let { result ->
            item { ScreenContent(2, result).invoke(this, currentComposer, 0) }
            // groupBy keeps the order in which categories first appear, and sortedWith then
            // reorders the groups.
            val groups = result.findings.groupBy { it.checkType }.entries.sortedWith(MinOrdinalComparator())
            for ((category, findings) in groups) {
                // groupBy yields one entry per category, so these keys are unique within the list.
                item(key = category.name) {
                    // Ignore hands over the finding's package as Any? cast to String. Re-check
                    // goes through PackageSelectionHandler(viewModel, 0), and fix goes through
                    // DelegatingCallback with the context.
                    FindingGroup(
                        category, findings,
                        app.scan.DelegatingCallback(7, context),
                        { pkg: Any? -> viewModel.ignorePackage(pkg as String) },
                        { pkg: Any? -> PackageSelectionHandler(viewModel, 0)(pkg) },
                    )
                }
            }
        }
        // One status item per re-checked package, in the map's iteration order; only the status is
        // passed, not the package name.
        for ((_, status) in recheckResults.value) item { ResolutionStatus(status) }
        item { ScanItemContent(viewModel, ignored, 2).invoke(this, currentComposer, 0) }
        // The history header and rows appear only when at least one saved scan exists. items
        // passes each row's index to AppListItemContent, which holds history.value.
        if (history.value.isNotEmpty()) {
            item { ScanActionsContent(viewModel, 1).invoke(this, currentComposer, 0) }
            items(history.value.size, itemContent = composable(AppListItemContent(context, history.value)))
        }
        item(content = composable(ScreenComposables.spacerItem))
    }
}
