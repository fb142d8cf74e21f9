/*
 * Turns connectivity callbacks for the default network into NetworkState values sent into a flow's
 * producer scope. Each value records whether a network is present, whether it is Wi-Fi, and
 * whether it is not an open or OWE Wi-Fi network.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * A null network or missing capabilities yields a disconnected, non-Wi-Fi state. trySend does not
 * suspend, so it can be called from callbacks, and its failure result is ignored.
 */
private fun NetworkMonitor.emitNetworkState(send: ProducerScope<NetworkState>, network: Network?) {
    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
    val isWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    val transportInfo = capabilities?.transportInfo
    val securityType = (transportInfo as? WifiInfo)?.currentSecurityType
    // Non-Wi-Fi networks always get true as the third value, since isOpenWifi is false for them.
    val isOpenWifi = isWifi && securityType in listOf(WifiInfo.SECURITY_TYPE_OPEN, WifiInfo.SECURITY_TYPE_OWE)
    send.trySend(NetworkState(capabilities != null, isWifi, !isOpenWifi))
}

internal suspend fun NetworkMonitor.collectNetworkStates(collector: ProducerScope<NetworkState>) {
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitNetworkState(collector, network)
        }

        override fun onLost(network: Network) {
            emitNetworkState(collector, null)
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            emitNetworkState(collector, network)
        }
    }
    connectivityManager.registerDefaultNetworkCallback(callback)
    // The active network is sent at once, so collectors get a state without waiting for a
    // callback.
    emitNetworkState(collector, connectivityManager.activeNetwork)
    // Suspends until the flow is closed or cancelled, then unregisters the callback.
    collector.awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
}
