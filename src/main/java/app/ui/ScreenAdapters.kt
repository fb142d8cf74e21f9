/*
 * Adapts each app.screens composable to a plain function that takes the Composer and changed mask
 * explicitly and runs the screen call through runIn with those two values. Each adapter forwards
 * its callbacks and padding in its own parameter order, and replaces a null view model with
 * activityViewModel(), which takes the owner from LocalContext. Every caller therefore has to
 * compose inside a ComponentActivity, or the cast fails with a ClassCastException. Being inline
 * and reified, activityViewModel resolves T at each call site, so one activity gets one instance
 * per view model class.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.SettingsViewModel
import app.security.AlertsViewModel
import app.security.DashboardViewModel
import app.security.OnboardingViewModel
import app.security.PaywallViewModel
import app.security.SecurityScanViewModel

/*
 * The app's screens as the compiled-form navigation code calls them: explicit Composer and
 * $changed, and a null view model meaning the screen's default, the activity's injected one.
 */

/** The view model of [T] that the activity's Hilt factory makes, one per activity. */
@Composable
inline fun <reified T : ViewModel> activityViewModel(): T = viewModel(LocalContext.current as ComponentActivity)

/**
 * A null view model resolves to the activity-scoped DashboardViewModel, the same instance on every
 * recomposition.
 */
fun DashboardScreen(padding: PaddingValues, onSecurityScan: () -> Unit, viewModel: DashboardViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.DashboardScreen(padding, onSecurityScan, viewModel ?: activityViewModel()) }

fun AlertHistoryScreen(padding: PaddingValues, onUpgrade: () -> Unit, viewModel: AlertsViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.AlertHistoryScreen(padding, onUpgrade, viewModel ?: activityViewModel()) }

/**
 * With null, this gets the same OnboardingViewModel instance that GibraltarRoot reads
 * onboardingComplete from, since both ask viewModel() for that class with the activity as owner.
 */
fun OnboardingScreen(padding: PaddingValues, onFinished: () -> Unit, viewModel: OnboardingViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.OnboardingScreen(padding, onFinished, viewModel ?: activityViewModel()) }

fun PaywallScreen(padding: PaddingValues, onBack: () -> Unit, viewModel: PaywallViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.PaywallScreen(padding, onBack, viewModel ?: activityViewModel()) }

/**
 * Unlike the other screens, padding comes after both callbacks here, and it is forwarded in that
 * same order.
 */
fun SecurityScanScreen(onBack: () -> Unit, onUpgrade: () -> Unit, padding: PaddingValues, viewModel: SecurityScanViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.SecurityScanScreen(onBack, onUpgrade, padding, viewModel ?: activityViewModel()) }

fun SettingsScreen(padding: PaddingValues, viewModel: SettingsViewModel?, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.SettingsScreen(padding, viewModel ?: activityViewModel()) }

/**
 * The support screen takes neither padding nor a view model, so only its back callback is
 * forwarded.
 */
fun SupportScreen(onBack: () -> Unit, composer: Composer, changed: Int) =
    runIn(composer, changed) { app.screens.SupportScreen(onBack) }
