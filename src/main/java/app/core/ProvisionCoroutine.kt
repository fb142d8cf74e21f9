/*
 * Requests a WireGuard credential over HTTP and turns the reply into a ProvisionedCredential, or
 * null. VpnApiClient.provision builds one per call and invokes it on Dispatchers.IO, because
 * execute() blocks.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Requests a WireGuard credential from the provision endpoint; null on any failure. */
internal class ProvisionCoroutine(
    private val scope: CoroutineScope,
    private val serverId: Long,
    private val token: String,
    private val api: VpnApiClient,
) {
    /**
     * Any exception, whether from the network call or from JSON parsing, is caught by runCatching
     * and yields null.
     */
    suspend operator fun invoke(): ProvisionedCredential? =
        runCatching {
            // A serverId of 0 or less omits the query; 7 gives /provision?server_id=7.
            val req = Request.Builder()
                .url("${VpnApiClient.baseUrl}/provision" +
                    (if (serverId > 0) "?server_id=$serverId" else ""))
                .header("Authorization", "Bearer $token")
                .header("Accept", "application/json")
                .post(ByteArray(0).toRequestBody(null)).build()
            api.client.newCall(req).execute().use { resp ->
                val body = resp.body?.string() ?: ""
                // The body is read before the status check so the warning can log it.
                if (!resp.isSuccessful) { Log.w("w", "provision HTTP ${resp.code}: $body"); return@runCatching null }
                // A reply without a wireguard object throws here and yields null.
                val wg = JSONObject(body).getJSONObject("wireguard")
                ProvisionedCredential(
                    privateKey = wg.optString("private_key", ""),
                    address = wg.optString("address", ""),
                    serverPublicKey = wg.optString("server_public_key", ""),
                    endpoint = wg.optString("endpoint", ""),
                )
            }
        }.getOrNull()
}
