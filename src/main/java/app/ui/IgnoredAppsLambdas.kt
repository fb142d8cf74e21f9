package app.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.security.ScreenContent2

/** The ignored apps card's fixed content: the restore button's label. */
object IgnoredAppsLambdas {
    val restoreButtonContent = composableLambdaInstance(-1413478873, false, ScreenContent2.RestoreButton)
}
