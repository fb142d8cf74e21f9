/*
 * Answers one captured DNS query that arrives as a raw IPv4/UDP packet, and writes a reply packet
 * back into the tunnel. Runs as a function value, one instance per packet. The query name is
 * parsed out, counted and passed to the detector. Blocked names get a locally built NXDOMAIN.
 * Other names go to an upstream resolver over a protected socket, with SERVFAIL if that fails. The
 * reply swaps the source and destination addresses and ports, and gets fresh IPv4 and UDP
 * checksums.
 */
package app.core

import com.belnerel.app.vpn.GibraltarVpnService
import java.io.FileOutputStream
import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.DatagramChannel

class DnsPacketHandler(
    private val service: GibraltarVpnService,
    private val packet: ByteArray,
    private val packetLength: Int,
    private val tunnelOutput: FileOutputStream
) : () -> Unit {

    // This is the function that runs for each DNS query
    override fun invoke() {
        // Only the first packetLength bytes hold the packet, so the rest of the read buffer is cut
        // off before parsing.
        val parsed = service.parseIpv4UdpPacket(packet.copyOf(packetLength))

        // Non-DNS traffic and payloads shorter than the 12-byte DNS header are dropped silently,
        // with no reply.
        if (parsed == null || parsed.destinationPort != 53 || parsed.payload.size < 12) {
            return
        }

        val queryPayload = parsed.payload

        // This needs the 12-byte header plus five bytes: a name terminator and the four-byte type
        // and class fields.
        if (queryPayload.size < 17) {
            return
        }

        val domainNameLabels = mutableListOf<String>()
        // Labels start right after the header; each one is a length byte followed by that many
        // bytes.
        var offset = 12

        while (offset < queryPayload.size) {
            val labelLen = queryPayload[offset].toInt() and 0xFF
            if (labelLen == 0) {
                //If we get here we've reached the end of the domain name
                break
            }

            // A length over 63 also rejects compression pointers. The bounds check keeps offset +
            // 1 + labelLen within the payload for copyOfRange.
            if (labelLen > 63 || offset + labelLen >= queryPayload.size) {
                //If we get over 63 bytes or an offset + labelLen is over the size
                return
            }

            domainNameLabels.add(String(queryPayload.copyOfRange(offset + 1, offset + 1 + labelLen)))
            offset += labelLen + 1
        }

        val query = domainNameLabels.joinToString(".").lowercase().takeIf { it.isNotBlank() }

        if (query == null)
            return

        val isBlocked = service.blocklist.isBlocked(query)

        // Count all queries and the blocked ones
        DnsQueryCounters.totalQueryCount.value += 1
        if (isBlocked) DnsQueryCounters.blockedQueryCount.value += 1

        // Hand the query to the detector in the background
        service.detector.scanDomain(query, isBlocked)

        // Create dns response
        val dnsResponse = if (isBlocked) {
            // Create a new NXDOMAIN response (RCODE 3)
            service.makeDnsReply(rCode = 3, queryPayload = queryPayload)
        } else {
            // Any exception, including a receive timeout, turns into null here, so the client gets
            // SERVFAIL (RCODE 2) instead of no answer.
            runCatching {
                // protect keeps this socket out of the VPN, so the forwarded query does not loop
                // back into the tunnel.
                DatagramChannel.open().use { channel ->
                    service.protect(channel.socket())
                    val socket = channel.socket()
                    socket.soTimeout = 5_000
                    val upstream = Endpoints.of("1.1.1.1:53")
                    // The host is split from the port at the last colon.
                    channel.connect(InetSocketAddress(upstream.substringBeforeLast(':'), upstream.substringAfterLast(':').toInt()))
                    channel.write(ByteBuffer.wrap(queryPayload))
                    // Read through the socket: its timeout does not apply to channel.read.
                    val response = DatagramPacket(ByteArray(4_096), 4_096)
                    socket.receive(response)
                    response.data.copyOf(response.length)
                }
            }.getOrNull() ?: service.makeDnsReply(rCode = 2, queryPayload = queryPayload)
        }

        // 20-byte IPv4 header + 8-byte UDP header + DNS payload
        val responsePacket = ByteBuffer.allocate(20 + 8 + dnsResponse.size).order(ByteOrder.BIG_ENDIAN).apply {
            // Inside apply, this local packetLength is the full reply size, for example 73 for a
            // 45-byte DNS answer.
            val packetLength = array().size
            put(0x45.toByte())
            put(0.toByte())
            putShort(packetLength.toShort())
            putShort(0)
            // 0x4000 sets the don't-fragment flag. TTL is 64 and protocol 17 is UDP. Checksums
            // start at zero and are filled in below.
            putShort(0x4000.toShort())
            put(64.toByte())
            put(17.toByte())
            putShort(0)
            // The addresses and ports are swapped so the reply goes back to the querying app.
            put(parsed.destinationAddress)
            put(parsed.sourceAddress)
            putShort(parsed.destinationPort.toShort())
            putShort(parsed.sourcePort.toShort())
            putShort((8 + dnsResponse.size).toShort())
            putShort(0)
            put(dnsResponse)
        }.array()

        // Calculate IPv4 header checksum
        var checksum = 0L
        for (i in 0 until 20 step 2) {
            // Offset 10 is the checksum field itself, so it is left out of the sum.
            if (i == 10) continue
            checksum += ((responsePacket[i].toInt() and 0xFF) shl 8) or (responsePacket[i + 1].toInt() and 0xFF)
        }
        // Carries above 16 bits are folded back in, and the ones' complement of the sum is the
        // checksum.
        while (checksum shr 16 != 0L) checksum = (checksum and 0xFFFF) + (checksum shr 16)
        val ipv4Checksum = checksum.inv().toInt() and 0xFFFF
        responsePacket[10] = (ipv4Checksum shr 8).toByte()
        responsePacket[11] = ipv4Checksum.toByte()

        // Calculate UDP Checksum
        // Pseudo header + UDP data
        var udpChecksum = 0L
        // Pseudo-header: the source and destination addresses at bytes 12–19, plus the protocol
        // and the UDP length added next.
        for (i in 12 until 20 step 2) udpChecksum += ((responsePacket[i].toInt() and 0xFF) shl 8) or (responsePacket[i + 1].toInt() and 0xFF)
        val udpLength = 8 + dnsResponse.size
        udpChecksum += 17L
        udpChecksum += udpLength.toLong()
        for (i in 20 until 20 + udpLength step 2) {
            // If the UDP segment has an odd length, its last byte is padded with a zero low byte.
            udpChecksum += if (i + 1 < responsePacket.size) ((responsePacket[i].toInt() and 0xFF) shl 8) or (responsePacket[i + 1].toInt() and 0xFF) else (responsePacket[i].toInt() and 0xFF) shl 8
        }
        while (udpChecksum shr 16 != 0L) udpChecksum = (udpChecksum and 0xFFFF) + (udpChecksum shr 16)
        val udpFinal = udpChecksum.inv().toInt() and 0xFFFF
        // A computed zero is sent as 0xFFFF, because zero in a UDP-over-IPv4 checksum means no
        // checksum.
        responsePacket[26] = (if (udpFinal == 0) 0xFFFF else udpFinal shr 8).toByte()
        responsePacket[27] = (if (udpFinal == 0) 0xFF else udpFinal).toByte()

        // Write the response packet to the tunnel
        tunnelOutput.write(responsePacket)
    }
}
