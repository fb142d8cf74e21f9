/*
 * Tests the DNS filter by building raw IPv4/UDP DNS queries and passing each through
 * DnsPacketHandler with a temp file as the tunnel's output. Each test then checks the reply's
 * checksums, response code, addresses and ports. A local UDP socket answers as the upstream
 * resolver through a system property, and the global query counters are compared before and after.
 * Further tests cover a silent upstream, tracker alerts deduplicated within five minutes, and
 * starting the service at boot only when protection was stored on.
 */
package com.belnerel.app.vpn

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.DnsPacketHandler
import app.core.DnsQueryCounters
import app.data.PrefKeys
import app.data.SettingsRepository
import app.di.AppComponent
import com.belnerel.app.GibraltarApp
import app.data.ThreatType
import app.scan.AlertRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProtectingVpnService::class])
class DnsProtectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = (context as GibraltarApp).generatedComponent() as AppComponent
    private val alerts = component.alertRepositoryProvider.get() as AlertRepository

    /** The service as Android creates it; the application's component injects it. */
    private val service = Robolectric.buildService(GibraltarVpnService::class.java).create().get()

    @After
    fun close() {
        System.clearProperty("gibraltar.endpoint.1.1.1.1:53")
    }

    private fun query(domain: String, id: Int): ByteArray {
        // Encodes the name as length-prefixed labels plus a zero byte: example.org becomes 7,
        // example, 3, org, 0, which is 13 bytes.
        val name = domain.split('.').flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() } + 0.toByte()
        // A 12-byte DNS header with the given id, the recursion-desired flag and one question,
        // then the name, type A and class IN; for example.org the message is 12 + 13 + 4 = 29
        // bytes.
        val dns = ByteBuffer.allocate(12 + name.size + 4)
            .putShort(id.toShort()).putShort(0x0100).putShort(1).putShort(0).putShort(0).putShort(0)
            .put(name.toByteArray()).putShort(1).putShort(1).array()
        // Wraps it in a 20-byte IPv4 header (version 4, TTL 64, protocol 17 for UDP, checksums
        // left zero) and an 8-byte UDP header from port 40000 to port 53; 28 + 29 gives 57 bytes
        // for example.org.
        return ByteBuffer.allocate(28 + dns.size)
            .put(0x45).put(0).putShort((28 + dns.size).toShort()).putShort(0).putShort(0).put(64).put(17).putShort(0)
            .put(byteArrayOf(10, 111, 222.toByte(), 1)).put(byteArrayOf(10, 111, 222.toByte(), 2))
            .putShort(40000.toShort()).putShort(53).putShort((8 + dns.size).toShort()).putShort(0)
            .put(dns).array()
    }

    /** Runs one packet through the handler as the tunnel read loop does, returning the reply packet. */
    private fun answer(packet: ByteArray): ByteArray {
        val out = File.createTempFile("tun", ".bin", context.cacheDir)
        // The handler is invoked directly with the service, and whatever it writes to the stream
        // is the reply.
        FileOutputStream(out).use { DnsPacketHandler(service, packet, packet.size, it)() }
        return out.readBytes()
    }

    /**
     * Adds big-endian 16-bit words, padding an odd last byte with zero, then folds carries back
     * in: 0xFFFF + 0x0002 = 0x10001 folds to 0x0002.
     */
    private fun onesComplementSum(bytes: ByteArray, from: Int, to: Int, start: Long = 0): Int {
        var sum = start
        for (i in from until to step 2) {
            sum += ((bytes[i].toInt() and 0xFF) shl 8) or (if (i + 1 < to) bytes[i + 1].toInt() and 0xFF else 0)
        }
        while (sum shr 16 != 0L) sum = (sum and 0xFFFF) + (sum shr 16)
        return sum.toInt()
    }

    private fun assertChecksumsVerify(reply: ByteArray) {
        assertEquals(0xFFFF, onesComplementSum(reply, 0, 20))
        val udpLength = reply.size - 20
        // The UDP sum starts from the pseudo-header: both addresses, protocol 17 and the UDP
        // length. A correct checksum makes each total 0xFFFF. The offsets assume a 20-byte IP
        // header.
        assertEquals(0xFFFF, onesComplementSum(reply, 20, reply.size, onesComplementSum(reply, 12, 20).toLong() + 17 + udpLength))
    }

    @Test
    fun blockedDomainsGetNxdomainAndOthersAreRelayedFromTheUpstreamResolver() {
        val upstream = DatagramSocket(0, InetAddress.getLoopbackAddress())
        System.setProperty("gibraltar.endpoint.1.1.1.1:53", "127.0.0.1:${upstream.localPort}")
        val resolver = thread {
            val request = DatagramPacket(ByteArray(512), 512)
            upstream.receive(request)
            // Answers with the query echoed and flags set to a response with recursion available
            // and no error.
            val response = request.data.copyOf(request.length).also { it[2] = 0x81.toByte(); it[3] = 0x80.toByte() }
            upstream.send(DatagramPacket(response, response.size, request.socketAddress))
        }
        val total = DnsQueryCounters.totalQueryCount.value
        val blocked = DnsQueryCounters.blockedQueryCount.value

        val nxdomain = answer(query("ads.doubleclick.net", 7))
        assertChecksumsVerify(nxdomain)
        // The low four bits of the DNS flags' second byte are the response code; 3 is NXDOMAIN.
        assertEquals(3, nxdomain[28 + 3].toInt() and 0x0F)
        assertArrayEquals(byteArrayOf(10, 111, 222.toByte(), 2), nxdomain.copyOfRange(12, 16))
        assertEquals(53, ByteBuffer.wrap(nxdomain).getShort(20).toInt())

        val relayed = answer(query("example.org", 8))
        resolver.join(5_000)
        upstream.close()
        assertChecksumsVerify(relayed)
        // The relayed reply keeps the query id 8 and the resolver's flags, and goes back to the
        // query's source port.
        assertEquals(listOf(0, 8, 0x81, 0x80), (0 until 4).map { relayed[28 + it].toInt() and 0xFF })
        assertEquals(40000, ByteBuffer.wrap(relayed).getShort(22).toInt() and 0xFFFF)

        assertEquals(total + 2, DnsQueryCounters.totalQueryCount.value)
        assertEquals(blocked + 1, DnsQueryCounters.blockedQueryCount.value)
    }

    @Test
    fun anUpstreamThatNeverAnswersGetsServfail() {
        val upstream = DatagramSocket(0, InetAddress.getLoopbackAddress())
        System.setProperty("gibraltar.endpoint.1.1.1.1:53", "127.0.0.1:${upstream.localPort}")
        var reply: ByteArray? = null
        // Runs on a daemon thread with a bounded join so a hang can't stall the run past ten
        // seconds; response code 2 is SERVFAIL.
        thread(isDaemon = true) { reply = answer(query("example.org", 9)) }.join(10_000)
        upstream.close()
        assertEquals(2, reply!![28 + 3].toInt() and 0x0F)
    }

    @Test
    fun aBlockedTrackerRaisesOneAlertAndARepeatWithinFiveMinutesNone() = runBlocking {
        answer(query("doubleclick.net", 1))
        val deadline = System.currentTimeMillis() + 5_000
        while (alerts.alerts.first().none { it.type == ThreatType.TRACKER } && System.currentTimeMillis() < deadline) Thread.sleep(20)

        answer(query("stats.doubleclick.net", 2))
        Thread.sleep(300)

        val trackers = alerts.alerts.first().filter { it.type == ThreatType.TRACKER }
        assertEquals(listOf("Tracker blocked: DoubleClick"), trackers.map { it.title })
    }

    private fun boot(protectionOn: Boolean): Intent? {
        runBlocking { SettingsRepository(context).store(PrefKeys.protectionEnabledKey, protectionOn) }
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 5_000
        var started: Intent? = null
        // Polls up to five seconds for a started service, so the protection-off case takes the
        // full wait before returning null.
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            started = shadowOf(context as GibraltarApp).nextStartedService
        }
        return started
    }

    @Test
    fun bootStartsTheServiceOnlyWhenProtectionWasOn() {
        assertNull(boot(protectionOn = false))
        assertEquals(GibraltarVpnService::class.java.name, boot(protectionOn = true)!!.component!!.className)
    }
}
