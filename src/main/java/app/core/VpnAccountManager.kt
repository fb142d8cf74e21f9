/*
 * Supplies the WireGuard credential for the managed VPN, either from values cached in preferences
 * or from the provisioning server. provision holds a mutex for its whole run, so concurrent
 * callers are serialized and each one sees any credential saved by the caller before it. When a
 * custom config is enabled, the stored values are returned and the server is not called.
 */
package app.core

import android.util.Log
import app.data.PreferenceStore
import app.subscription.SubscriptionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

class VpnAccountManager(
    private val provisioningClient: VpnApiClient,
    private val billingManager: SubscriptionState,
    private val prefs: PreferenceStore,
) {
    private val mutex = Mutex()

    suspend fun provision(forceRefresh: Boolean = false, loopCount: Long = 0L): StoredVpnCredentials? {
        mutex.lock(null)
        try {
            if (prefs.customConfigEnabled.first()) return fetchCredential()

            val appUserId = billingManager.userId.value
            if (appUserId.isBlank()) {
                Log.w("VpnAccountManager", "No app_user_id \u2014 cannot provision managed VPN")
                return null
            }
            // Without forceRefresh, a complete cached credential is returned without a server
            // call; with forceRefresh, the server is always asked.
            if (!forceRefresh) {
                fetchCredential()?.let { return it }
            }

            val credential = provisioningClient.provision(appUserId, loopCount) ?: run {
                Log.w("VpnAccountManager", "Provisioning returned no credential (not entitled or server error)")
                return null
            }

            val privateKey = credential.privateKey
            val publicKey = credential.serverPublicKey
            val endpoint = credential.endpoint
            val address = credential.address
            // The server credential gets the same non-blank test that fetchCredential applies, so
            // a credential saved here can always be read back.
            if (address.isBlank() || endpoint.isBlank() || publicKey.isBlank() || privateKey.isBlank()) {
                Log.e("VpnAccountManager", "Provisioned credential was incomplete")
                return null
            }
            prefs.saveVpnCredential(address, endpoint, publicKey, privateKey)
            Log.i("VpnAccountManager", "Cached server-issued WireGuard credential")
            // Reading back from preferences means the returned value has passed the same
            // completeness check as any cached credential.
            return fetchCredential()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun fetchCredential(): StoredVpnCredentials? {
        val address = prefs.vpnAddress.first()
        val privateKey = prefs.vpnPrivateKey.first()
        val publicKey = prefs.vpnPublicKey.first()
        val endpoint = prefs.vpnEndpoint.first()
        // A single blank value, as before the first provision, makes the whole credential null.
        if (address.isBlank() || privateKey.isBlank() || publicKey.isBlank() || endpoint.isBlank()) {
            return null
        }
        return StoredVpnCredentials(privateKey, address, publicKey, endpoint)
    }
}
