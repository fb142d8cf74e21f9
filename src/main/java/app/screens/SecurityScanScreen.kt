/*
 * Collects every flow the scan screen needs, from SecurityScanViewModel and its billing state,
 * into Compose State objects. It then hands them to SecurityScanContent, which renders the body
 * inside a Scaffold whose top bar is built from ComposeSectionLambda with onBack.
 */
package app.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.security.ComposeSectionLambda
import app.security.SecurityScanContent
import app.security.SecurityScanViewModel
import app.ui.composable

/**
 * The security scan (premium): start it, follow the check in progress, act on the findings, the
 * daily switch, ignored apps and the saved scans. Without premium, the upgrade offer.
 */
@Composable
fun SecurityScanScreen(onBack: () -> Unit, onUpgrade: () -> Unit, padding: PaddingValues, viewModel: SecurityScanViewModel) {
    // Each collectAsState recomposes its readers when the flow emits. The State objects are passed
    // down, not their values, so SecurityScanContent reads them where it needs them.
    val uiState = viewModel.uiState.collectAsState()
    val premium = viewModel.billingManager.premiumFlow.collectAsState()
    val dailyScan = viewModel.dailyScanEnabled.collectAsState()
    val ignored = viewModel.ignoredPackages.collectAsState()
    val history = viewModel.history.collectAsState()
    val recheckResults = viewModel.recheckResults.collectAsState()
    // Remembered once, these derived states notify readers only when result or isScanning changes,
    // not on every other uiState update.
    val scanResult = remember { derivedStateOf { uiState.value.result } }
    val isScanning = remember { derivedStateOf { uiState.value.isScanning } }
    val context = LocalContext.current
    Scaffold(
        Modifier.padding(padding),
        topBar = composable(rememberComposableLambda(-7, true, ComposeSectionLambda(onBack, 1))),
    ) { inner ->
        SecurityScanContent(viewModel, uiState, dailyScan, context, scanResult, isScanning, history, premium, onUpgrade, ignored, recheckResults)(inner)
    }
}
