package app.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.security.ComposeSectionLambda
import app.security.StatusComposables
import app.ui.composable

/** Support: the title bar with its back action, and the support page. */
@Composable
fun SupportScreen(onBack: () -> Unit) {
    // The body receives the Scaffold's inner padding, which keeps it clear of the title bar.
    Scaffold(
        topBar = composable(rememberComposableLambda(-8, true, ComposeSectionLambda(onBack, 3))),
        content = composable(StatusComposables.paddingContent),
    )
}

/** The support page itself. */
@Composable
fun SupportPage(modifier: Modifier) = MainScreen.Content(modifier, currentComposer, 0)
