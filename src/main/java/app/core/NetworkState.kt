package app.core

/** The default network as the monitor last saw it; isSecure is false only on open Wi-Fi. */
data class NetworkState(
    val isConnected: Boolean,
    val isWifi: Boolean,
    val isSecure: Boolean,
)
