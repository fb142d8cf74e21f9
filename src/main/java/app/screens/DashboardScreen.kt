/*
 * Builds the dashboard from two view models. The activity-level ProtectionViewModel drives the
 * switch and the DNS counts, while DashboardViewModel supplies premium status, recent alerts and
 * the VPN location. Effects start the refreshes and bind subscription handling to the lifecycle
 * owner. Two activity-result launchers are handed to the switch's handler. The location card and
 * its picker dialog appear only for premium users.
 */
package app.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation.ScreenComposable
import app.security.CityListContent
import app.security.DelayedRefreshJob
import app.security.RefreshJob
import app.security.DashboardViewModel
import app.security.ProtectionToggleHandler
import app.security.ProtectionViewModel
import app.security.SupportComposables
import app.subscription.SubscriptionActions
import app.ui.activityViewModel
import app.ui.composable

/**
 * The dashboard: protection on or off with the query and blocked counts, the security scan entry,
 * and for premium users the VPN location picker.
 */
@Composable
fun DashboardScreen(padding: PaddingValues, onSecurityScan: () -> Unit, viewModel: DashboardViewModel) {
    val context = LocalContext.current
    // Obtained through activityViewModel instead of being passed in like viewModel. The switch and
    // both counts read their values from its flows.
    val protection: ProtectionViewModel = activityViewModel()
    val enabled by protection.protectionEnabled.collectAsState()
    val queries by protection.queryCount.collectAsState()
    val blocked by protection.blockedCount.collectAsState()
    val premium by viewModel.premium.collectAsState()
    val alerts by viewModel.recentAlerts.collectAsState()
    // Keyed on the view model, so the refresh runs once for each view model and is cancelled when
    // the screen leaves composition.
    LaunchedEffect(viewModel) { RefreshJob(viewModel)(this) }
    // The server list loads a moment after premium is seen, once the VPN service knows the user.
    LaunchedEffect(premium) { if (premium) DelayedRefreshJob(viewModel)(this) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is torn down and set up again when the lifecycle owner or the protection view
    // model changes. SubscriptionActions' result is cast to the effect result, so it must supply
    // the cleanup to run on disposal.
    DisposableEffect(lifecycleOwner, protection) {
        SubscriptionActions(lifecycleOwner, 5, protection).invoke(this) as DisposableEffectResult
    }
    // The permission result is ignored here; the launcher is only passed to the toggle handler.
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Only RESULT_OK from the started activity turns protection on, and any other result changes
    // nothing.
    val vpnLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.setProtectionEnabled(context, true)
    }
    // A new handler is made on each recomposition, holding both launchers. Every switch change
    // goes through it.
    val onToggle = ProtectionToggleHandler(viewModel, context, notificationLauncher, vpnLauncher)
    Column(
        Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Gibraltar", style = MaterialTheme.typography.headlineMedium)
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(if (enabled) "Protection on" else "Protection off", style = MaterialTheme.typography.titleMedium)
                    StatRow("DNS queries", "$queries", Modifier)
                    StatRow("Blocked", "$blocked", Modifier)
                }
                // The switch shows the protection view model's state, and the test tag protection
                // lets UI tests find it.
                Switch(checked = enabled, onCheckedChange = onToggle, modifier = Modifier.testTag("protection"))
            }
        }
        // first() is reached only when the list has at least one alert. For example, 3 alerts with
        // the first titled Spyware read 3 threat alerts · latest: Spyware.
        Text(if (alerts.isEmpty()) "No threat alerts" else "${alerts.size} threat alerts · latest: ${alerts.first().title}")
        Button(onClick = onSecurityScan, content = composable(SupportComposables.securityScanButton))
        if (premium) {
            val location = viewModel.label
            // Remembered inside the premium branch, so losing premium forgets it and the picker
            // starts closed again.
            val pickerVisible = remember { mutableStateOf(false) }
            // The card's content receives the location and the picker state it can change.
            Card(Modifier.fillMaxWidth(), content = composable(ScreenComposable(location, 2, pickerVisible)))
            if (pickerVisible.value) {
                // Both a dismiss request and the close button only hide the dialog. The city list
                // gets the picker state and the collected location flow.
                AlertDialog(
                    onDismissRequest = { pickerVisible.value = false },
                    confirmButton = { TextButton({ pickerVisible.value = false }, content = composable(SupportComposables.closeButton)) },
                    title = composable(SupportComposables.chooseLocationTitle),
                    text = { CityListContent(viewModel, context, pickerVisible, viewModel.locationFlow.collectAsState(), location) },
                )
            }
        }
    }
}

/** A label and its value on one line. */
@Composable
fun StatRow(label: String, value: String, modifier: Modifier) {
    // SpaceBetween places the label at the start and the value at the end of the full width.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value, style = MaterialTheme.typography.titleMedium)
    }
}
