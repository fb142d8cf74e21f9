package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class VpnApiClient(val client: OkHttpClient) {

    /** The server list for the user behind [token]; empty on any failure. */
    suspend fun fetchServers(token: String): List<ServerLocation> =
        withContext(Dispatchers.IO) { FetchServersCoroutine(this, token, this@VpnApiClient)() }

    /** A WireGuard credential for the user behind [token], on [serverId] when positive; null on any failure. */
    suspend fun provision(token: String, serverId: Long): ProvisionedCredential? =
        withContext(Dispatchers.IO) { ProvisionCoroutine(this, serverId, token, this@VpnApiClient)() }

    internal companion object {
        /**
         * trimEnd drops a trailing slash, so paths can be appended with a leading one.
         */
        val baseUrl get() = Endpoints.of("https://api.vpn-app.example").trimEnd('/').ifBlank { "https://api.vpn-app.example" }
    }
}
