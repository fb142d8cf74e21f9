/*
 * Shows the alert history as a lazy list built from the view model's alert state. Alerts the user
 * swiped away are hidden through a local list of ids before the rows are laid out. Each row is
 * drawn by PackageListContent, which receives the shown alerts, the view model and that id list.
 * AlertCard draws a single alert through ThreatCards.
 */
package app.screens

import app.alerts.ThreatCards
import app.data.ThreatAlert
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.security.AlertsViewModel
import app.security.PackageListContent
import app.security.VpnComposables
import app.ui.composable

/** The alerts, newest first; a swipe either way deletes one. Without premium, the upgrade offer. */
@Composable
fun AlertHistoryScreen(padding: PaddingValues, onUpgrade: () -> Unit, viewModel: AlertsViewModel) {
    val alerts by viewModel.state.collectAsState()
    val premium by viewModel.purchases.collectAsState()
    // Remembered only while the screen stays in composition, so the hidden ids are forgotten when
    // it leaves.
    val dismissedIds = remember { mutableStateListOf<Long>() }
    // Rebuilt on each recomposition. For example, alerts with ids 5, 4 and 3, with id 4 dismissed,
    // give the rows 5 and 3.
    val shown = ArrayList(alerts.filter { it.id !in dismissedIds })
    LazyColumn(
        Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text("Alert History", style = MaterialTheme.typography.headlineMedium) }
        if (!premium) {
            item { Button(onClick = onUpgrade, content = composable(VpnComposables.premiumButton)) }
        }
        // This text also shows when every alert has been dismissed, not only when none exist.
        if (shown.isEmpty()) item { Text("No alerts yet") }
        // Keying rows by alert id keeps each row's state with its own alert when rows above it
        // disappear.
        items(shown.size, key = { shown[it].id }) { index ->
            PackageListContent(shown, viewModel, dismissedIds, 0).invoke(this, index, currentComposer, 0)
        }
    }
}

/** One alert's card. */
@Composable
fun AlertCard(alert: ThreatAlert) = ThreatCards.ThreatAlertCard(alert, currentComposer, 0)
