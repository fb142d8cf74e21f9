/*
 * Packs several unrelated callbacks into one function object: kind picks the branch at
 * construction, and target holds the value that branch works on. Each call casts both arg and
 * target to the types its branch expects, so pairing a kind with the wrong target or argument type
 * throws ClassCastException. Every branch except 0 returns Unit.
 */
package app.scan

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import com.revenuecat.purchases.PurchasesError
import app.data.CheckCategory
import app.data.SecurityFinding
import app.data.Severity
import app.util.openPackageSettings
import java.security.KeyStore
import java.security.cert.X509Certificate

/** Callbacks that work on a captured [target]; [kind] selects which one runs. */
class DelegatingCallback(val kind: Int, val target: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val alias = arg as String
                // getCertificate gives null for an unknown alias, and the safe cast also gives
                // null for a non-X.509 certificate; both cases fall back to the alias.
                val certificate = (target as KeyStore).getCertificate(alias) as? X509Certificate
                // Prefer the issuer's name; otherwise show the alias without its "user:" prefix.
                val name = certificate?.issuerX500Principal?.name ?: alias.removePrefix("user:")
                SecurityFinding(
                    CheckCategory.CERTIFICATE_ANOMALY,
                    Severity.HIGH,
                    "User-installed CA certificate",
                    "User-installed CA certificate: $name \u2014 could be used for traffic interception",
                )
            }
            1 -> {
                // Branches 1 and 3 pass the error's message on to a String callback, each with its
                // own fallback text when the message is null.
                val error = arg as PurchasesError
                (target as (String) -> Unit).invoke(error.message ?: "Sign-in failed")
                Unit
            }
            2 -> {
                // The error is only checked by the cast; the callback always receives false.
                arg as PurchasesError
                (target as (Boolean) -> Unit).invoke(false)
                Unit
            }
            3 -> {
                val error = arg as PurchasesError
                (target as (String) -> Unit).invoke(error.message ?: "Failed to load offerings")
                Unit
            }
            4 -> {
                val builder = arg as NavOptionsBuilder
                // Pops back to the graph's start destination and saves the popped screens' state;
                // with single top and restore state, reselecting a destination reuses it instead
                // of stacking a copy.
                builder.popUpTo((target as NavController).graph.findStartDestination().id) {
                    saveState = true
                }
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            5 -> {
                val result = arg as ActivityResult
                // Only RESULT_OK changes the state; any other result code keeps the current value.
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as MutableIntState).intValue = 2
                }
                Unit
            }
            6 -> {
                if (arg as Boolean) {
                    (target as () -> Unit).invoke()
                }
                Unit
            }
            else -> {
                val packageName = arg as String
                openPackageSettings(target as Context, packageName)
                Unit
            }
        }
    }
}
