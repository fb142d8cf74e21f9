/*
 * Draws one threat alert as a Material card. The public entry passes the composer and change mask
 * to runIn along with a lambda that draws the private AlertCard.
 */
package app.alerts

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.data.ThreatAlert
import app.navigation.ScreenComposable
import app.ui.composable
import app.ui.runIn
import app.ui.theme.AlertStyle

/** The alert card, called in compiled form: the alert's type picks the colour of its content. */
object ThreatCards {
    fun ThreatAlertCard(alert: ThreatAlert, composer: Composer, changed: Int) = runIn(composer, changed) { AlertCard(alert) }

    @Composable
    private fun AlertCard(alert: ThreatAlert) {
        // The test tag carries the alert id, so UI tests can find one alert's card; for example,
        // id 42 gives the tag alert-42. The card's content is built by ScreenComposable from the
        // style that AlertStyle.of picks for the alert's type.
        Card(Modifier.testTag("alert-${alert.id}"), content = composable(rememberComposableLambda(-3, true, ScreenComposable(AlertStyle.of(alert.type), 1, alert))))
    }
}
