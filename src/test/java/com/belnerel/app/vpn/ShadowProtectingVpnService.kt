package com.belnerel.app.vpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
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

/**
 * The host's stand-in for VpnService.Builder, whose address parsing and tunnel set-up reach into
 * Android's libcore and system services: it keeps what the service asks of the tunnel and
 * establishes it as a pipe.
 */
@Implements(VpnService.Builder::class)
class ShadowTunnelBuilder {
    /**
     * This is the builder being shadowed. Each method returns it, so the service's chained calls
     * keep working.
     */
    @RealObject
    lateinit var builder: VpnService.Builder
    val routes = ArrayList<String>()
    var blocking = false

    /**
     * Address and DNS server are accepted and dropped; only routes and blocking are kept for the
     * tests to check.
     */
    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = builder

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder.also { routes += "$address/$prefixLength" }

    @Implementation
    fun setBlocking(blocking: Boolean): VpnService.Builder = builder.also { this.blocking = blocking }

    /**
     * Index 0 of createPipe is the read end, handed back as the tunnel's descriptor. This builder
     * is recorded as the one established.
     */
    @Implementation
    fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createPipe()[0].also { established = this }

    companion object {
        /** The builder of the last tunnel established. */
        @Volatile var established: ShadowTunnelBuilder? = null

        /**
         * Robolectric calls this between tests, so one test's tunnel never satisfies the next
         * test's wait.
         */
        @Resetter @JvmStatic
        fun reset() {
            established = null
        }
    }
}
