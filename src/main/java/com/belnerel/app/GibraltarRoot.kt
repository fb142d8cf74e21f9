/*
 * Composes the app shell once the onboarding flag is known: a Material Scaffold whose bottom bar
 * and content come from OptionalSection and ScreenComposable. Both read the same NavController,
 * and the current back-stack route decides whether the bar's visibility flag is set.
 */
package com.belnerel.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.AlertHistory
import app.navigation.Dashboard
import app.navigation.OptionalSection
import app.navigation.ScreenComposable
import app.navigation.SecurityScan
import app.navigation.Settings
import app.navigation.Support
import app.security.OnboardingViewModel
import app.ui.composable

/**
 * The main window: the bottom bar of the five destinations, shown on their routes only, over the
 * NavHost. The start route is onboarding until it has been finished, then the dashboard.
 */
@Composable
fun GibraltarRoot() {
    // The activity-owned instance, the one activityViewModel() returns for onboarding screens.
    val onboarding: OnboardingViewModel = viewModel(LocalContext.current as ComponentActivity)
    // A null flag returns early, composing nothing, so the start route is picked only after the
    // stored value arrives.
    val onboardingComplete = onboarding.onboardingComplete.collectAsState().value ?: return
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    // Before any entry exists, the route is empty, matching no destination, so the bar's flag is
    // false.
    val route = entry?.destination?.route ?: ""
    val items = listOf(Dashboard.dashboard, SecurityScan.securityScan, AlertHistory.alertHistory, Settings.settings, Support.support)
    // Example: false gives "onboarding", true the dashboard's route.
    val start = if (onboardingComplete) Dashboard.dashboard.route else "onboarding"
    MaterialTheme {
        // The flag is true only when the current route equals one of the five items' routes, so it
        // is false on "onboarding".
        Scaffold(
            bottomBar = composable(rememberComposableLambda(-1, true, OptionalSection(items.any { it.route == route }, items, route, navController))),
            content = composable<@Composable (PaddingValues) -> Unit>(rememberComposableLambda(-2, true, ScreenComposable(navController, 0, start))),
        )
    }
}
