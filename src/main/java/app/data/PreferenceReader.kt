/*
 * Wraps a downstream collector and, for each value it receives, applies the one mapping chosen by
 * its fixed kind before forwarding the result. For kinds 0–9, absent keys are replaced with
 * defaults, so downstream gets a non-null value. The file-level suppression lets this file
 * reference DataStore's internal state types: Data, Final, ReadException and UnInitialized.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each collected value according to [kind] and emits the result to [collector].
 *
 * Kinds 0–8 read a single key from [Preferences], kind 9 builds [AppSettings],
 * kind 10 unwraps a data store state, kind 11 reads [AppSettings.onboardingComplete]
 * and any other kind emits the size of a list.
 */
class PreferenceReader(
    val collector: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to the type its kind expects, so a value of the wrong type
     * throws ClassCastException instead of emitting.
     */
    override suspend fun emit(value: Any?) { when (kind) {
        0 -> collector.emit((value as Preferences)[PrefKeys.vpnServerHost] ?: "")
        1 -> collector.emit((value as Preferences)[PrefKeys.vpnServerCountry] ?: "")
        2 -> collector.emit((value as Preferences)[PrefKeys.vpnWgPrivateKey] ?: "")
        3 -> collector.emit((value as Preferences)[PrefKeys.vpnWgIp] ?: "")
        4 -> collector.emit((value as Preferences)[PrefKeys.vpnServerPublicKey] ?: "")
        5 -> collector.emit((value as Preferences)[PrefKeys.vpnServerEndpoint] ?: "")
        6 -> collector.emit((value as Preferences)[PrefKeys.dailySecurityScanKey] ?: false)
        // Lines are neither trimmed nor checked beyond blankness. For example, the stored text
        // "a\n\n b\na" yields {"a", " b"}: the empty line is dropped and the duplicate "a"
        // collapses.
        7 -> collector.emit(
            (value as Preferences)[PrefKeys.ignoredPackagesKey]
                ?.lineSequence()?.filter(NotBlankPredicate)?.toSet() ?: emptySet<String>()
        )
        8 -> collector.emit((value as Preferences)[PrefKeys.byoVpnKey] ?: false)
        // When a key is absent, blockTrackers, blockMalware and autoUpdate default to true, the
        // other flags default to false, and lastBlocklistUpdate defaults to 0. The byoVpn field is
        // read from byoVpnAltKey.
        9 -> {
            val prefs = value as Preferences
            collector.emit(
                AppSettings(
                    /* onboardingComplete = */ prefs[PrefKeys.onboardingCompleteKey] ?: false,
                    /* protectionEnabled = */ prefs[PrefKeys.protectionEnabledKey] ?: false,
                    /* blockTrackers = */ prefs[PrefKeys.blockTrackersKey] ?: true,
                    /* blockMalware = */ prefs[PrefKeys.blockMalwareKey] ?: true,
                    /* autoUpdate = */ prefs[PrefKeys.autoUpdateKey] ?: true,
                    /* byoVpn = */ prefs[PrefKeys.byoVpnAltKey] ?: false,
                    /* lastBlocklistUpdate = */ prefs[PrefKeys.lastUpdateKey] ?: 0L
                )
            )
        }
        // Only a Data state emits its value. A read failure rethrows its stored exception,
        // UnInitialized or Final throws IllegalStateException, and any other state throws
        // NoWhenBranchMatchedException.
        10 -> {
            val state = value as androidx.datastore.core.State<*>
            if (state is ReadException<*>) {
                throw state.readException
            }
            if (state !is Data<*>) {
                if (state is UnInitialized || state is Final<*>) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                throw NoWhenBranchMatchedException()
            }
            collector.emit(state.value)
        }
        11 -> collector.emit((value as AppSettings).onboardingComplete)
        else -> collector.emit((value as List<*>).size)
    } }
}
