package app.core

import com.belnerel.app.vpn.GibraltarVpnService

/**
 * A suspending wrapper that passes start and delay straight to startVpn.
 */
internal suspend fun GibraltarVpnService.toggleVpn(start: Boolean, delay: Long) {
    startVpn(start, delay)
}
