package app.core

/**
 * Addresses, ports and payload of a UDP datagram.
 * [sourceAddress]/[destinationAddress] are the raw address bytes.
 */
public data class UdpDnsPacket(
    val sourceAddress: ByteArray,
    val destinationAddress: ByteArray,
    val sourcePort: Int,
    val destinationPort: Int,
    val payload: ByteArray,
)
