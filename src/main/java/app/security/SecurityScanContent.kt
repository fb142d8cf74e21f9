/*
 * Renders the security scan screen body inside the given padding, choosing between an upgrade
 * prompt and the scan list. The holder class keeps every State the screen may need, but invoke
 * picks its branch from scanRunning alone. When scanning is available, it caches a
 * ScanScreenBuilder keyed on most of those states and hands it to a LazyColumn as the list
 * content. Otherwise a centred column shows a lock icon, explanatory text and a button wired to
 * onClose.
 */
package app.security

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.ScanHistoryEntry
import app.data.SecurityScanResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import app.ui.composable

/**
 * Reading scanRunning.value inside invoke makes the screen recompose whenever that value flips.
 */
class SecurityScanContent(
    private val viewModel: SecurityScanViewModel,
    private val uiState: State<SecurityScanUiState>,
    private val dailyScan: State<Boolean>,
    private val context: Context,
    private val scanResult: State<SecurityScanResult?>,
    private val isScanning: State<Boolean>,
    private val history: State<List<ScanHistoryEntry>>,
    private val scanRunning: State<Boolean>,
    private val onClose: () -> Unit,
    private val ignored: State<Set<String>>,
    private val recheckResults: State<Map<String, ScanStatus>>,
) {

    /**
     * Must be called from composition, and innerPadding is applied in both branches before their
     * own spacing.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only scanRunning (premium) picks the branch; the other states have no part in deciding
        // whether the prompt or the list is shown.
        if (!scanRunning.value) {
            // Scanning is unavailable: show the Premium prompt instead of the scan list
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription lets accessibility services skip the icon as
                // decorative.
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Security scan is a Premium feature",
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Stalkerware detection is part of your Harborline subscription.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The button only runs onClose, and its label comes from
                // ScreenComposables.upgradeButton.
                Button(
                    onClick = onClose,
                    content = composable(ScreenComposables.upgradeButton)
                )
            }
        } else {
            // The cached builder is rebuilt only when one of these keys changes; ignored is passed
            // to the builder but is not a key, so swapping that State object alone reuses the old
            // builder.
            val content = remember(
                viewModel,
                uiState,
                dailyScan,
                context,
                scanResult,
                isScanning,
                history
            ) {
                // recheckResults is passed in but, like ignored, is not a remember key either.
                ScanScreenBuilder(
                    viewModel,
                    uiState,
                    dailyScan,
                    context,
                    ignored,
                    scanResult,
                    isScanning,
                    history,
                    recheckResults
                )
            }
            // contentPadding adds 20 dp around the items inside the scroll area, and spacedBy puts
            // 16 dp between items but not before the first one.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content
            )
        }
    }
}
