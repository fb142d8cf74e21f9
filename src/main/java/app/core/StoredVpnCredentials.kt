package app.core

/** WireGuard credentials and server endpoint for a VPN connection. */
data class StoredVpnCredentials(
    val privateKey: String,
    val address: String,
    val serverPublicKey: String,
    val serverEndpoint: String,
)
