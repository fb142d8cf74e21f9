// Stand-in for the WireGuard tunnel library's GoBackend, which no registry serves: the device-level
// VPN that carries a WireGuard tunnel cannot run on this host. It keeps the configuration it is set
// up with and reports each state it is set to through the tunnel's onStateChange.
package com.wireguard.android.backend

import com.wireguard.config.Config

class GoBackend {
    /** The configuration the tunnel is up with; null while it is down. */
    var config: Config? = null
        private set

    /**
     * This stub passes TOGGLE on unchanged; GoBackend turns it into UP or DOWN, the opposite of
     * the current state.
     */
    fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        this.config = config.takeIf { state == Tunnel.State.UP }
        tunnel.onStateChange(state)
        return state
    }
}
