// Stand-in for the managed VPN's API server, which cannot be had here: a small working replacement
// run on 127.0.0.1 for tests and local runs. It answers GET /servers with its own server list and
// POST /provision (bearer token = the app user id) with a WireGuard key pair and address issued per
// user, for users marked entitled only; any other user is refused as unpaid. GET /location answers
// the city and country of the server the user was last provisioned on.
package vpnapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.interfaces.XECPrivateKey
import java.security.interfaces.XECPublicKey
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class VpnApiServer {
    private class Server(val id: Long, val name: String, val country: String, val city: String, val host: String) {
        val publicKey = newKeyPair().second
    }

    private val servers = listOf(
        Server(1, "Amsterdam 1", "Netherlands", "Amsterdam", "10.99.0.1"),
        Server(2, "Frankfurt 1", "Germany", "Frankfurt", "10.99.0.2"),
        Server(3, "New York 1", "United States", "New York", "10.99.0.3"),
    )
    private val entitled = ConcurrentHashMap.newKeySet<String>()
    private val addresses = ConcurrentHashMap<String, String>()
    private val provisioned = ConcurrentHashMap<String, Server>()
    private val nextHost = AtomicInteger(2)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Requests answered so far. */
    val requests = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/servers") { exchange -> answer(exchange) { serverList(exchange) } }
        http.createContext("/provision") { exchange -> answer(exchange) { provision(exchange) } }
        http.createContext("/location") { exchange -> answer(exchange) { location(exchange) } }
    }

    fun start(): VpnApiServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Marks [userId] as a paying user, whom /provision then serves. */
    fun markEntitled(userId: String) {
        entitled += userId
    }

    private fun answer(exchange: HttpExchange, handler: () -> Pair<Int, JSONObject>) {
        requests.incrementAndGet()
        val (status, body) = handler()
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun user(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    private fun serverList(exchange: HttpExchange): Pair<Int, JSONObject> {
        if (exchange.requestMethod != "GET") return 405 to JSONObject().put("error", "method not allowed")
        if (user(exchange) == null) return 401 to JSONObject().put("error", "missing token")
        val list = JSONArray()
        servers.forEach { list.put(JSONObject().put("id", it.id).put("name", it.name).put("country", it.country).put("city", it.city)) }
        return 200 to JSONObject().put("servers", list)
    }

    private fun provision(exchange: HttpExchange): Pair<Int, JSONObject> {
        if (exchange.requestMethod != "POST") return 405 to JSONObject().put("error", "method not allowed")
        val user = user(exchange) ?: return 401 to JSONObject().put("error", "missing token")
        if (user !in entitled) return 403 to JSONObject().put("error", "no active subscription")
        val serverId = exchange.requestURI.query?.split('&')
            ?.firstOrNull { it.startsWith("server_id=") }?.substringAfter('=')?.toLongOrNull()
        val server = servers.firstOrNull { it.id == serverId } ?: servers.first()
        provisioned[user] = server
        val address = addresses.getOrPut(user) { "10.8.0.${nextHost.getAndIncrement()}/32" }
        val privateKey = newKeyPair().first
        return 200 to JSONObject().put("wireguard", JSONObject()
            .put("private_key", privateKey)
            .put("address", address)
            .put("server_public_key", server.publicKey)
            .put("endpoint", "${server.host}:51820"))
    }

    /** The server the user was last provisioned on. */
    private fun location(exchange: HttpExchange): Pair<Int, JSONObject> {
        val server = user(exchange)?.let { provisioned[it] } ?: return 404 to JSONObject().put("error", "no location")
        return 200 to JSONObject().put("city", server.city).put("country", server.country)
    }

    private companion object {
        /** A Curve25519 key pair as WireGuard writes it: base64 of the raw 32-byte keys. */
        fun newKeyPair(): Pair<String, String> {
            val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
            val private = (pair.private as XECPrivateKey).scalar.get()
            val public = littleEndian((pair.public as XECPublicKey).u)
            val encoder = Base64.getEncoder()
            return encoder.encodeToString(private) to encoder.encodeToString(public)
        }

        fun littleEndian(value: BigInteger): ByteArray {
            val bigEndian = value.toByteArray().takeLast(32)
            return ByteArray(32).also { out -> bigEndian.reversed().forEachIndexed { i, b -> out[i] = b } }
        }
    }
}
