/*
 * Immutable value identifying a server location by id, name, country and city.
 */
package app.core

data class ServerLocation(
    val id: Long,
    val name: String,
    val country: String,
    val city: String
)
