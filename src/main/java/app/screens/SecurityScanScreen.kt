package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.security.SecurityScanViewModel

/** The security scan: start it, follow the check in progress, and act on the findings. */
@Composable
fun SecurityScanScreen(onBack: () -> Unit, onUpgrade: () -> Unit, padding: PaddingValues, viewModel: SecurityScanViewModel) {
    val state by viewModel.uiState.collectAsState()
    LazyColumn(
        Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text("Device security scan", style = MaterialTheme.typography.headlineMedium) }
        item {
            Button(onClick = viewModel::startScan, enabled = !state.isScanning, modifier = Modifier.fillMaxWidth()) {
                Text(if (state.isScanning) "Scanning: ${state.currentCheck?.name ?: ""}" else "Start scan")
            }
        }
        state.error?.let { error -> item { Text(error) } }
        val findings = state.result?.findings ?: emptyList()
        items(findings) { finding ->
            Card(Modifier.fillMaxWidth()) {
                Text(finding.checkType.name, Modifier.padding(12.dp))
                Text(finding.title, Modifier.padding(horizontal = 12.dp))
                finding.packageName?.let { pkg -> TextButton({ viewModel.ignorePackage(pkg) }) { Text("Ignore this app") } }
            }
        }
    }
}
