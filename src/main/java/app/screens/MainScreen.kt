/*
 * Shows a web page inside Compose by handing AndroidView a factory that builds the WebView, all
 * run in the caller's composer.
 */
package app.screens

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.scan.StatelessCallback
import app.ui.runIn

/** The support page in a WebView, called in compiled form. */
object MainScreen {
    @Suppress("UNCHECKED_CAST")
    fun Content(modifier: Modifier, composer: Composer, changed: Int) = runIn(composer, changed) {
        // StatelessCallback(9) acts as the Context-to-WebView factory that AndroidView calls.
        AndroidView(factory = StatelessCallback(9) as (Context) -> WebView, modifier = modifier)
    }
}
