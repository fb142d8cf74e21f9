/*
 * Holds one credential: a private key, an address, the server public key and an endpoint.
 */
package app.core

data class ProvisionedCredential(
    val privateKey: String,
    val address: String,
    val serverPublicKey: String,
    val endpoint: String
)
