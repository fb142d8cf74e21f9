/*
 * Shows a status message as an error-coloured card in two nested layers that share one string. Any
 * kind other than 0 draws a Card with the errorContainer background, whose content is a new
 * StatusTextContent of kind 0 over the same text. Kind 0 draws that text with padding in the
 * onErrorContainer colour.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.Card
import app.ui.Text
import app.ui.cardColors

class StatusTextContent(val text: String, val kind: Int) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                // In kind 0 the scope is the card's ColumnScope. It is cast only to check its
                // type.
                val cardScope = item as ColumnScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The padding is applied inside the card, so the text keeps 16 dp from each
                    // card edge.
                    val modifier = Modifier.padding(16.dp)
                    val textColor = composerImpl.consume(LocalColorScheme).onErrorContainer.value.toLong()
                    Text(text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131064)
                }
            }

            else -> {
                val itemScope = item as LazyItemScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The card colour is passed as the raw Long of errorContainer. The inner layer
                    // is built here from the same text, so both layers show one string.
                    Card(null, null, cardColors(composerImpl.consume(LocalColorScheme).errorContainer.value.toLong(), composerImpl), null, null, composableLambda(composerImpl, 563945044, true, StatusTextContent(text, 0)), composerImpl, 196608, 27)
                }
            }
        }
        // Unit is returned from both kinds, whether skipped or drawn.
        return Unit
    }
}
