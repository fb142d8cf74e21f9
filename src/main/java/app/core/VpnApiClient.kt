package app.core

import okhttp3.OkHttpClient

internal class VpnApiClient(val client: OkHttpClient) {

    internal companion object {
        /**
         * trimEnd drops a trailing slash, so paths can be appended with a leading one.
         */
        val baseUrl = "https://api.vpn-app.example".trimEnd('/').ifBlank { "https://api.vpn-app.example" }
    }
}
