package app.core

import com.wireguard.android.backend.Tunnel

/**
 * A tunnel with a fixed name that forwards each state change to the listener given at
 * construction.
 */
class WireGuardTunnel(private val stateListener: (Tunnel.State) -> Unit) : Tunnel {

    override fun getName(): String = "gibraltar-wg"

    override fun onStateChange(newState: Tunnel.State) {
        stateListener(newState);
    }
}
