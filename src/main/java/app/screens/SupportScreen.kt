package app.screens

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.security.StatusComposables
import app.ui.composable

/** Support: the title, the back action and the support page. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(onBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = composable(StatusComposables.supportTitle),
                navigationIcon = { IconButton(onBack, content = composable(StatusComposables.backButton)) },
            )
        },
        content = composable(StatusComposables.paddingContent),
    )
}

/** The support page itself. */
@Composable
fun SupportPage(modifier: Modifier) = MainScreen.Content(modifier, currentComposer, 0)
