package com.belnerel.app.vpn

import android.app.Notification
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import app.core.BlocklistStore
import app.core.DnsPacketHandler
import app.core.UdpDnsPacket
import app.core.VpnAccountManager
import app.core.WireGuardTunnel
import app.core.loadServiceName
import app.core.toggleVpn
import app.data.PreferenceStore
import app.scan.ThreatDetector
import app.scan.StatelessCallback
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import util.ThreatNotifications
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import javax.inject.Inject

/** How the application's component injects the service. */
interface GibraltarVpnService_GeneratedInjector {
    fun injectGibraltarVpnService(service: GibraltarVpnService)
}

/**
 * DNS protection: a tunnel that takes only the traffic sent to its own DNS address, answers
 * blocked domains with NXDOMAIN and forwards the rest upstream (DnsPacketHandler).
 */
class GibraltarVpnService : VpnService() {
    @Inject lateinit var blocklist: BlocklistStore
    @Inject lateinit var detector: ThreatDetector
    @Inject lateinit var preferences: PreferenceStore
    @Inject lateinit var accountManager: VpnAccountManager

    /** Shown in the session and the notification: the chosen server country, if any. */
    var serviceName = ""

    /**
     * SupervisorJob, so a failed toggle or read loop does not cancel the other children; the scope
     * itself is cancelled only in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var tunnel: ParcelFileDescriptor? = null
    private var readLoop: Job? = null

    /** The managed WireGuard tunnel; its states reach TunnelStatus through the tunnel-state callback. */
    @Suppress("UNCHECKED_CAST")
    private val managedTunnel = WireGuardTunnel(StatelessCallback(TUNNEL_STATE) as (Tunnel.State) -> Unit)

    /** The WireGuard backend that carries the managed tunnel. */
    val backend = GoBackend()

    fun getPrefs(): PreferenceStore = preferences

    override fun onCreate() {
        super.onCreate()
        // Injected here in onCreate, so the @Inject fields are set before onStartCommand or
        // startVpn reads them.
        val application = ThreatNotifications.getApplication(applicationContext)
        ((application as GeneratedComponentManager<*>).generatedComponent() as GibraltarVpnService_GeneratedInjector)
            .injectGibraltarVpnService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A stop intent never reaches startForeground, and START_NOT_STICKY keeps the system from
        // restarting the stopped service.
        if (intent?.action == ACTION_STOP) {
            scope.launch { toggleVpn(false, 0L) }
            return START_NOT_STICKY
        }
        // Foreground is entered before any suspending work. A START_STICKY restart arrives with a
        // null intent and takes this path too.
        startForeground(NOTIFICATION_ID, notification())
        scope.launch {
            loadServiceName()
            toggleVpn(true, 0L)
        }
        return START_STICKY
    }

    /** Brings the tunnel up after [delay] ms, or takes it down and stops the service. */
    suspend fun startVpn(start: Boolean, delay: Long) {
        delay(delay)
        if (!start) {
            closeTunnel()
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        // With a provisioned credential the managed tunnel comes up, or moves to the credential's server.
        accountManager.provision()?.let { credential ->
            val config = Config(credential.address, credential.privateKey, credential.serverPublicKey, credential.serverEndpoint)
            backend.setState(managedTunnel, Tunnel.State.UP, config)
        }
        // A repeated start only updates the managed tunnel; the local DNS tunnel is established
        // once until closeTunnel clears it.
        if (tunnel != null) return
        // Only the /32 route to DNS_ADDRESS enters this interface. establish() returns null when
        // the app is not prepared as the VPN, and then no read loop starts.
        val established = Builder()
            .setSession(serviceName.ifBlank { "Gibraltar" })
            .addAddress(TUNNEL_ADDRESS, 32)
            .addDnsServer(DNS_ADDRESS)
            .addRoute(DNS_ADDRESS, 32)
            // The read loop waits in read() for the next packet instead of spinning on empty reads.
            .setBlocking(true)
            .establish() ?: return
        tunnel = established
        readLoop = scope.launch { readPackets(established) }
    }

    /** Hands every packet the tunnel delivers to a DnsPacketHandler of its own. */
    private fun CoroutineScope.readPackets(fd: ParcelFileDescriptor) {
        val input = FileInputStream(fd.fileDescriptor)
        val output = FileOutputStream(fd.fileDescriptor)
        // One buffer serves every read.
        val buffer = ByteArray(32_767)
        while (isActive) {
            // A read error, such as the one after closeTunnel closes the descriptor, counts as end
            // of stream and ends the loop.
            val length = runCatching { input.read(buffer) }.getOrDefault(-1)
            if (length < 0) break
            if (length == 0) continue
            // Copied because the next read overwrites the buffer while the handler still runs.
            val packet = buffer.copyOf(length)
            // Each packet gets its own child coroutine, and runCatching keeps a failing handler
            // from cancelling the read loop.
            launch { runCatching { DnsPacketHandler(this@GibraltarVpnService, packet, length, output)() } }
        }
    }

    /** The addresses, ports and payload of an IPv4 UDP packet; null for anything else. */
    fun parseIpv4UdpPacket(packet: ByteArray): UdpDnsPacket? {
        if (packet.size < 20 || (packet[0].toInt() shr 4) != 4) return null
        // IHL counts 32-bit words: a first byte of 0x45 gives 5 * 4 = 20 header bytes.
        val headerLength = (packet[0].toInt() and 0x0F) * 4
        // Protocol 17 is UDP, and the whole 8-byte UDP header must fit.
        if (packet[9].toInt() != 17 || packet.size < headerLength + 8) return null
        val buffer = ByteBuffer.wrap(packet)
        // The IP total length is capped at the bytes actually read.
        val totalLength = minOf(buffer.getShort(2).toInt() and 0xFFFF, packet.size)
        val udpLength = buffer.getShort(headerLength + 4).toInt() and 0xFFFF
        // The UDP length includes its own 8-byte header: with a 20-byte IP header and a UDP length
        // of 40, the payload is bytes 28 until 60, cut further by the total length.
        val payloadEnd = minOf(headerLength + udpLength, totalLength)
        // A UDP length under 8 gives no payload range, so the packet is rejected.
        if (payloadEnd < headerLength + 8) return null
        return UdpDnsPacket(
            sourceAddress = packet.copyOfRange(12, 16),
            destinationAddress = packet.copyOfRange(16, 20),
            sourcePort = buffer.getShort(headerLength).toInt() and 0xFFFF,
            destinationPort = buffer.getShort(headerLength + 2).toInt() and 0xFFFF,
            payload = packet.copyOfRange(headerLength + 8, payloadEnd),
        )
    }

    /**
     * A reply to [queryPayload] carrying only its question and [rCode] (3 NXDOMAIN, 2 SERVFAIL).
     */
    fun makeDnsReply(rCode: Int, queryPayload: ByteArray): ByteArray {
        var end = 12
        // Walks the question name label by label until the zero byte: labels 1 'a' 1 'b' 0 move
        // end from 12 to 14 to 16.
        while (end < queryPayload.size && queryPayload[end].toInt() != 0) end += (queryPayload[end].toInt() and 0xFF) + 1
        // Adds the zero byte plus the 2-byte type and class, so 16 + 5 = 21. A truncated query is
        // cut at its own length.
        end = minOf(end + 5, queryPayload.size)
        // The copy keeps the query ID and the question count at bytes 4 and 5.
        val reply = queryPayload.copyOf(end)
        // QR set, opcode and RD kept from the query; RA set and the given response code.
        reply[2] = (0x80 or (queryPayload[2].toInt() and 0x79)).toByte()
        reply[3] = (0x80 or (rCode and 0x0F)).toByte()
        // Answer, authority and additional counts are zeroed, since the reply carries only the
        // question.
        for (i in 6 until 12) reply[i] = 0
        return reply
    }

    private fun notification(): Notification {
        // The channel has to exist before a notification on it can show.
        ThreatNotifications.ensureChannel(this)
        return NotificationCompat.Builder(this, ThreatNotifications.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle("Protection is on")
            .setContentText("Blocking trackers and malicious domains")
            .setOngoing(true)
            .build()
    }

    private fun closeTunnel() {
        // Repeated calls find both fields null, so onRevoke and onDestroy can each call this.
        backend.setState(managedTunnel, Tunnel.State.DOWN, null)
        readLoop?.cancel()
        readLoop = null
        // Cancelling alone cannot wake the blocking read. Closing the descriptor makes the read
        // fail, and the loop exits.
        runCatching { tunnel?.close() }
        tunnel = null
    }

    override fun onRevoke() {
        closeTunnel()
        super.onRevoke()
    }

    override fun onDestroy() {
        closeTunnel()
        // Cancelled after closeTunnel, so nothing launched on the scope outlives the service.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "com.belnerel.app.STOP"
        /**
         * Kept apart from AlertManager's ids, which count up from 3000.
         */
        private const val NOTIFICATION_ID = 1001
        /** StatelessCallback's tunnel-state kind (any kind past its others). */
        private const val TUNNEL_STATE = 14
        private const val TUNNEL_ADDRESS = "10.111.222.1"
        /**
         * The only routed address, so only DNS queries sent here reach the read loop.
         */
        private const val DNS_ADDRESS = "10.111.222.2"
    }
}
