package app.data

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferenceStore(val context: Context) {

    // Reads of the data flow whose results are not kept
    init {
        // Each access returns a flow that stays cold until collected, so these lines read no data.
        context.dataStore.data
        context.dataStore.data
        context.dataStore.data
        context.dataStore.data
    }

    // Ignored packages, stored one per line
    val ignoredPackageSet: Flow<Set<String>> = context.dataStore.data.map { settings ->
        settings[PrefKeys.ignoredPackagesKey]
            ?.lineSequence()?.filter(NotBlankPredicate)?.toSet() ?: emptySet()
    }


    /**
     * The key is absent until first written, which reads as false.
     */
    val customConfigEnabled: Flow<Boolean> = context.dataStore.data.map { settings ->
        settings[PrefKeys.byoVpnKey] ?: false
    }

    // Reads of the data flow whose results are not kept
    init {
        context.dataStore.data
        context.dataStore.data
        context.dataStore.data
        context.dataStore.data
    }

    // VPN configuration values
    val vpnConfigHost: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnServerHost] ?: ""
    }


    val vpnConfigCountry: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnServerCountry] ?: ""
    }


    val vpnPrivateKey: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnWgPrivateKey] ?: ""
    }


    val vpnAddress: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnWgIp] ?: ""
    }


    val vpnPublicKey: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnServerPublicKey] ?: ""
    }


    val vpnEndpoint: Flow<String> = context.dataStore.data.map { settings ->
        settings[PrefKeys.vpnServerEndpoint] ?: ""
    }


    /**
     * Scanning stays off until the key is written.
     */
    val dailyScanEnabled: Flow<Boolean> = context.dataStore.data.map { settings ->
        settings[PrefKeys.dailySecurityScanKey] ?: false
    }

    /**
     * Stores a server-issued WireGuard credential in one edit (ResetVpnSettingsAction, which also
     * clears the old account fields), so readers never see a partial set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveVpnCredential(address: String, endpoint: String, publicKey: String, privateKey: String) {
        context.dataStore.edit(ResetVpnSettingsAction(privateKey, address, publicKey, endpoint, null) as suspend (MutablePreferences) -> Unit)
    }
}
