/*
 * Walks the user through three onboarding steps, held in one remembered int: a protections card,
 * an explanation of VPN consent, and a done message. A single full-width button moves the step
 * forward. On step 1 it asks Android for VPN permission through VpnService.prepare and the
 * activity-result launcher. On the last step it asks OnboardingViewModel to store completion and
 * then run onFinished.
 */
package app.screens

import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.scan.DelegatingCallback
import app.security.AccountComposables
import app.security.OnboardingViewModel
import app.security.ScreenContent
import app.ui.composable

/**
 * Three steps: what Gibraltar does, the VPN consent, then done; the last button stores onboarding
 * complete and opens the dashboard.
 */
@Composable
fun OnboardingScreen(padding: PaddingValues, onFinished: () -> Unit, viewModel: OnboardingViewModel) {
    val context = LocalContext.current
    // Step index: 0 explains, 1 is VPN consent, and anything higher is done. It is remembered, not
    // saved, so it starts again at 0 if the composition is recreated.
    val step = remember { mutableIntStateOf(0) }
    // The consent result goes to DelegatingCallback(5, step), which holds the same step state that
    // the button reads.
    @Suppress("UNCHECKED_CAST")
    val consent = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DelegatingCallback(5, step) as (ActivityResult) -> Unit,
    )
    // Scrolls vertically so that the step text and button stay reachable on short screens.
    Column(Modifier.padding(padding).padding(24.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Welcome to Gibraltar", style = MaterialTheme.typography.headlineMedium)
        // Every value above 1 falls to else, so the done text covers any later step too.
        when (step.intValue) {
            0 -> Card(Modifier.fillMaxWidth(), content = composable(AccountComposables.protectionsCard))
            1 -> Text("Protection runs as a local VPN on this device. Android asks you to allow it once.")
            else -> Text("You're protected. Turn protection on from the dashboard at any time.")
        }
        Button(
            onClick = {
                when (step.intValue) {
                    0 -> step.intValue = 1
                    // prepare returns an Intent only while consent is still needed. A null result
                    // means consent was already given, so the step jumps straight to 2 without
                    // launching anything.
                    1 -> VpnService.prepare(context)?.let { consent.launch(it) } ?: run { step.intValue = 2 }
                    else -> viewModel.completeOnboarding(onFinished)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            content = composable(rememberComposableLambda(-5, true, ScreenContent(1, step))),
        )
    }
}
