package app.core

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import org.json.JSONObject

/** Fetches the server list; an empty list on any failure. Blocks on the network call, so callers must not be on the main thread. */
internal class FetchServersCoroutine(
    private val scope: CoroutineScope,
    private val token: String,
    private val api: VpnApiClient,
) {
    suspend operator fun invoke(): List<ServerLocation> =
        runCatching {
            val req = Request.Builder()
                .url("${VpnApiClient.baseUrl}/servers")
                .header("Authorization", "Bearer $token")
                .header("Accept", "application/json")
                .get().build()
            // execute() blocks the calling thread; use closes the response on every path.
            api.client.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return@runCatching emptyList<ServerLocation>()
                // A missing body parses as empty text and throws, as does a response without
                // "servers"; runCatching turns both into an empty list.
                val arr = JSONObject(resp.body?.string() ?: "").getJSONArray("servers")
                (0 until arr.length()).map { i ->
                    val server = arr.getJSONObject(i)
                    // Absent fields become 0 or an empty string rather than failing the whole
                    // list.
                    ServerLocation(server.optLong("id"), server.optString("name"),
                        server.optString("country"), server.optString("city"))
                }
            }
        }.getOrDefault(emptyList())
}
