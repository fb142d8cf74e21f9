package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class VpnApiClient(val client: OkHttpClient) {

    /** The server list for the user behind [token]; empty on any failure. */
    suspend fun fetchServers(token: String): List<ServerLocation> =
        withContext(Dispatchers.IO) { FetchServersCoroutine(this, token, this@VpnApiClient)() }

    /** A WireGuard credential for the user behind [token], on [serverId] when positive; null on any failure. */
    suspend fun provision(token: String, serverId: Long): ProvisionedCredential? =
        withContext(Dispatchers.IO) { ProvisionCoroutine(this, serverId, token, this@VpnApiClient)() }

    /** The city and country of the server the user behind [token] is on; null on any failure. */
    suspend fun lookupLocation(token: String): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val req = Request.Builder().url("$baseUrl/location").header("Authorization", "Bearer $token").get().build()
            client.newCall(req).execute().use { resp -> if (resp.isSuccessful) JSONObject(resp.body?.string() ?: "") else null }
        }.getOrNull()
    }

    internal companion object {
        /**
         * trimEnd drops a trailing slash, so paths can be appended with a leading one.
         */
        val baseUrl get() = Endpoints.of("https://api.vpn-app.example").trimEnd('/').ifBlank { "https://api.vpn-app.example" }
    }
}
