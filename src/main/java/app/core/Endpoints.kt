package app.core

/**
 * The outside addresses the app names (feeds, the VPN API, the upstream resolver, the support
 * page). Each reads as written unless the system property `gibraltar.endpoint.<address>` points it
 * elsewhere, such as a local stand-in on 127.0.0.1.
 */
object Endpoints {
    /**
     * With no property set, the address comes back exactly as passed in.
     */
    fun of(address: String): String = System.getProperty("gibraltar.endpoint.$address") ?: address
}
