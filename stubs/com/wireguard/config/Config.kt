// Stand-in for the WireGuard tunnel library's Config, which no registry serves: the interface's
// address and private key and its one peer's public key and endpoint.
package com.wireguard.config

data class Config(val address: String, val privateKey: String, val peerPublicKey: String, val peerEndpoint: String)
