package app.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.security.FixedContentLambda

/** The VPN location card's fixed content: the change button's label. */
object LocationCardLambdas {
    /**
     * The fixed key identifies this lambda's group. false marks it untracked, since the label is
     * fixed.
     */
    val changeButtonContent = composableLambdaInstance(172617899, false, FixedContentLambda.ChangeLocationButton)
}
