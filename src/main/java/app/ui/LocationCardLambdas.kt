package app.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import app.security.ScreenContent2

/** The VPN location card's fixed content: the change button's label. */
object LocationCardLambdas {
    val changeButtonContent = composableLambdaInstance(172617899, false, ScreenContent2.ChangeLocationButton)
}
