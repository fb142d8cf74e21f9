package com.belnerel.app.vpn

import android.net.VpnService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVpnService
import java.net.DatagramSocket

/**
 * The host's stand-in for VpnService.protect(DatagramSocket), which reaches into Android's libcore:
 * on the JVM there is no tunnel to exempt the socket from, so protecting always succeeds.
 */
@Implements(VpnService::class)
class ShadowProtectingVpnService : ShadowVpnService() {
    @Implementation
    fun protect(socket: DatagramSocket): Boolean = true
}
