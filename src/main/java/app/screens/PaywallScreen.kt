/*
 * Shows the premium offer with three actions: buy the monthly package, restore purchases, or
 * leave. The buy button calls purchaseMonthly. That function checks that RevenueCat is configured,
 * sets the view model's loading flag and fetches the current offerings, and MonthlyPurchaseAction
 * carries the purchase on from there. The buy button stays disabled while loading is true. Errors
 * are passed to an ErrorMessageHandler built on the view model, and any non-null error value
 * appears in a card at the bottom.
 */
package app.screens

import androidx.compose.runtime.currentComposer
import app.widgets.ProtectionItem
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.navigation.CallbackAction
import app.security.AccountComposables
import app.security.ErrorMessageHandler
import app.security.PaywallViewModel
import app.security.ScreenComposables
import app.security.StatusTextContent
import app.subscription.MonthlyPurchaseAction
import app.ui.composable
import app.scan.DelegatingCallback
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith

/** Premium: the monthly package, restore, and not now; errors show under the offer. */
@Composable
fun PaywallScreen(padding: PaddingValues, onBack: () -> Unit, viewModel: PaywallViewModel) {
    // The cast throws if the composition's context is not an Activity; purchaseMonthly hands this
    // activity to MonthlyPurchaseAction.
    val activity = LocalContext.current as Activity
    val error by viewModel.error.collectAsState()
    val loading by viewModel.loading.collectAsState()
    Column(Modifier.padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Gibraltar Premium", style = MaterialTheme.typography.headlineMedium)
        Card(Modifier.fillMaxWidth(), content = composable(AccountComposables.protectionsCard))
        // Disabled while loading is true, so a second tap cannot start another offerings fetch
        // until loadingState is cleared.
        Button(
            onClick = { purchaseMonthly(activity, viewModel, onBack) },
            enabled = !loading,
            modifier = Modifier.fillMaxWidth(),
            content = composable(AccountComposables.startTrialButton),
        )
        // The click handler is CallbackAction(viewModel, 2, onBack), built with the same onBack
        // that Not now uses.
        OutlinedButton(
            onClick = CallbackAction(viewModel, 2, onBack),
            modifier = Modifier.fillMaxWidth(),
            content = composable(AccountComposables.restorePurchasesButton),
        )
        TextButton(onClick = onBack, content = composable(ScreenComposables.notNowButton))
        // The error card is added only while error is non-null.
        error?.let { Card(content = composable(StatusTextContent(it, 0))) }
    }
}

/** The monthly purchase through RevenueCat's current offering; unconfigured billing is an error. */
@Suppress("UNCHECKED_CAST")
private fun purchaseMonthly(activity: Activity, viewModel: PaywallViewModel, onPurchased: () -> Unit) {
    // This one handler serves the unconfigured check, the offerings error and the purchase action.
    val onError = ErrorMessageHandler(viewModel, 0)
    // Purchases.sharedInstance must not be touched before RevenueCat is configured, so this path
    // reports the error and returns before loading is set.
    if (!Purchases.isConfigured) {
        onError("Purchases are not available")
        return
    }
    // Set before the asynchronous fetch so the buy button disables at once; the completion lambda
    // below clears it.
    viewModel.loadingState.value = true
    Purchases.sharedInstance.getOfferingsWith(
        onError = DelegatingCallback(3, onError) as (PurchasesError) -> Unit,
        onSuccess = MonthlyPurchaseAction(onError, activity, viewModel.billingManager) {
            // The lambda given to MonthlyPurchaseAction clears loading first, then calls
            // onPurchased, which the screen passes as onBack.
            viewModel.loadingState.value = false
            onPurchased()
        },
    )
}

/** One premium feature of the offer. */
@Composable
fun PaywallFeature(text: String) = ProtectionItem.FeatureRow(text, currentComposer, 0)
