package app.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.security.FixedContentLambda

/** The ignored apps card's fixed content: the restore button's label. */
object IgnoredAppsLambdas {
    /**
     * The fixed key identifies this lambda's group. false marks it untracked, since the label is
     * fixed.
     */
    val restoreButtonContent = composableLambdaInstance(-1413478873, false, FixedContentLambda.RestoreButton)
}
