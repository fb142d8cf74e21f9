/*
 * Renders the stored settings as labelled switches, each wired to a SettingsViewModel setter
 * through ActionFunctionReference. It also shows the ignored-app list and unignore action from
 * SecurityScanViewModel, and a button that marks onboarding as not complete. Nothing is drawn
 * until the settings flow holds a non-null value.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.ScanComponents
import app.navigation.SettingsViewModel
import app.security.ActionFunctionReference
import app.security.SecurityScanViewModel
import app.ui.activityViewModel

/** The stored protection settings as switches, the ignored apps, and the welcome screens again. */
@Composable
fun SettingsScreen(padding: PaddingValues, viewModel: SettingsViewModel) {
    // Returns early and draws nothing while current is still null.
    val settings = viewModel.current.collectAsState().value ?: return
    // The scan view model supplies both the ignored set shown below and the unignorePackage
    // action.
    val scan: SecurityScanViewModel = activityViewModel()
    val ignored by scan.ignoredPackages.collectAsState()
    // Builds a reference to a setter on viewModel that takes one Boolean, by its name and JVM
    // descriptor (Z in, Job out). The kind number differs per setter.
    fun setting(kind: Int, name: String) =
        ActionFunctionReference(1, kind, SettingsViewModel::class.java, viewModel, name, "$name(Z)Lkotlinx/coroutines/Job;")
    Column(
        Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Settings", style = MaterialTheme.typography.headlineMedium)
        Text(if (settings.protectionEnabled) "Protection is on" else "Protection is off")
        SettingRow("Block trackers", settings.blockTrackers, setting(3, "setBlockTrackers"))
        SettingRow("Block malware & phishing", settings.blockMalware, setting(4, "setBlockMalware"))
        // The label speaks of an own VPN configuration, while the stored field is byoVpn and the
        // setter is setCustomVpn.
        SettingRow("Use my own VPN configuration", settings.byoVpn, setting(2, "setCustomVpn"))
        ScanComponents.IgnoredPackagesSection(
            ignored,
            ActionFunctionReference(1, 0, SecurityScanViewModel::class.java, scan, "unignorePackage", "unignorePackage(Ljava/lang/String;)Lkotlinx/coroutines/Job;"),
            currentComposer, 0,
        )
        // Calls setOnboardingComplete(false), so the stored flag reads as not complete.
        TextButton({ setting(1, "setOnboardingComplete")(false) }) { Text("Show the welcome screens again") }
    }
}

/**
 * One setting as a row: the label takes the remaining width and the switch sits at the end.
 */
@Composable
private fun SettingRow(label: String, checked: Boolean, onChange: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // The testTag is the label text, so tests find each switch by its label. The new Boolean
        // goes to onChange and its return value is ignored.
        Switch(checked, { onChange(it) }, Modifier.testTag(label))
    }
}
