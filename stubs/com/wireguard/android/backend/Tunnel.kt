// Stand-in for the WireGuard tunnel library's Tunnel, which no registry serves: a named tunnel
// and the states its backend reports to it.
package com.wireguard.android.backend

interface Tunnel {
    enum class State { DOWN, TOGGLE, UP }

    fun getName(): String

    fun onStateChange(newState: State)
}
