package app.core

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.flow.callbackFlow

/**
 * Exposes default-network changes as a cold flow; each collector registers its own connectivity
 * callback, which is removed when that collection ends.
 */
class NetworkMonitor(context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    val networkStates: kotlinx.coroutines.flow.Flow<NetworkState> = callbackFlow {
        collectNetworkStates(this)
    }
}
