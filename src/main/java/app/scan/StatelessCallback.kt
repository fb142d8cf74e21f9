/*
 * Bundles small stateless functions into one object chosen by kind. Each function casts arg to the
 * type it expects and returns a value or Unit, so a wrong argument type throws ClassCastException.
 */
package app.scan

import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavOptionsBuilder
import com.revenuecat.purchases.PurchasesError
import com.wireguard.android.backend.Tunnel
import app.core.Endpoints
import app.data.CheckCategory
import app.data.ScanHistoryEntry
import app.data.ThreatAlert
import tunnel.TunnelStatus
import java.util.Locale

/** Callbacks without captured state; [kind] selects which one runs. */
class StatelessCallback(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Normalizes a package name; for example, " Com.Example.App " becomes
            // "com.example.app". Locale.ROOT keeps the result independent of the device language.
            0 -> (arg as String).trim().lowercase(Locale.ROOT)
            1 -> {
                val name = (arg as String)
                // Accepts a name only if it has a non-whitespace character and at least one dot,
                // so "app" is rejected while "a.b" passes; branches 11 and 13 apply the same rule.
                !name.isBlank() && name.contains('.')
            }
            2 -> {
                val name = arg as String
                name.trim()
            }
            // The prefix check is case-sensitive, so "USER:x" gives false.
            3 -> (arg as String).startsWith("user:", false)
            4 -> {
                arg as CheckCategory
                Unit
            }
            5 -> {
                arg as PurchasesError
                Unit
            }
            6 -> {
                (arg as NavOptionsBuilder).popUpTo("onboarding") { inclusive = true }
                Unit
            }
            7 -> (arg as ScanHistoryEntry).id
            8 -> (arg as ThreatAlert).id
            9 -> {
                val context = arg as Context
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.webViewClient = WebViewClient()
                view.loadUrl(Endpoints.of("https://sampleapp.example/support"))
                view
            }
            // For example, "Example.COM." becomes "example.com"; trimEnd removes every trailing
            // dot, not just one.
            10 -> (arg as String).lowercase(Locale.ROOT).trimEnd('.')
            11 -> {
                val name = (arg as String)
                !name.isBlank() && name.contains('.')
            }
            12 -> (arg as String).lowercase(Locale.ROOT).trimEnd('.')
            13 -> {
                val name = (arg as String)
                !name.isBlank() && name.contains('.')
            }
            else -> {
                val state = arg as Tunnel.State
                Log.i("SampleVpn", "WireGuard tunnel state: $state")
                // States other than UP and DOWN are logged but leave the shared flag unchanged.
                if (state == Tunnel.State.UP) {
                    TunnelStatus.isUp.value = true
                } else if (state == Tunnel.State.DOWN) {
                    TunnelStatus.isUp.value = false
                }
                Unit
            }
        }
    }
}
