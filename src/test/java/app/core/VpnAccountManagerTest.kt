/*
 * Runs the account manager against a local API server. It checks that an entitled user is
 * provisioned once and then served from the preference store, that a refresh asks the server
 * again, and that a blank or unpaid user gets no credential. JUnit builds a new instance for each
 * test, so each test has its own server and request count.
 */
package app.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.PreferenceStore
import app.data.dataStore
import app.subscription.SubscriptionState
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vpnapi.VpnApiServer

@RunWith(RobolectricTestRunner::class)
class VpnAccountManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = VpnApiServer().start()
    private val client = VpnApiClient(OkHttpClient())
    private val billing = SubscriptionState(context)
    private val manager = VpnAccountManager(client, billing, PreferenceStore(context))

    @Before
    fun pointTheApiAtTheLocalServer() {
        // The system property named after the production base URL sends the client to the local
        // server; clearing the data store drops any stored credential.
        System.setProperty("gibraltar.endpoint.https://api.vpn-app.example", server.baseUrl)
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    @After
    fun stop() {
        System.clearProperty("gibraltar.endpoint.https://api.vpn-app.example")
        server.stop()
    }

    @Test
    fun anEntitledUserIsProvisionedOnceAndServedFromTheStoreUntilARefresh() = runBlocking {
        server.markEntitled("user-1")
        billing.userId.value = "user-1"

        val first = manager.provision()!!
        assertTrue(first.address.startsWith("10.8.0.") && first.serverEndpoint.endsWith(":51820"))
        // 44 characters is the base64 length of a 32-byte key.
        assertEquals(44, first.privateKey.length)
        assertEquals(first, manager.fetchCredential())
        assertEquals(1, server.requests.get())

        // The second call is answered from the store, so the request count stays at 1.
        assertEquals(first, manager.provision())
        assertEquals(1, server.requests.get())

        val refreshed = manager.provision(forceRefresh = true)!!
        assertEquals(2, server.requests.get())
        assertNotEquals(first.privateKey, refreshed.privateKey)
    }

    @Test
    fun aBlankOrUnpaidUserGetsNothing() = runBlocking {
        // With no user id the manager returns null without calling the server.
        assertNull(manager.provision())
        assertEquals(0, server.requests.get())

        billing.userId.value = "user-2"
        assertNull(manager.provision())
        // An unpaid user costs one request and stores nothing, so fetchCredential stays null.
        assertEquals(1, server.requests.get())
        assertNull(manager.fetchCredential())
    }

    @Test
    fun theServerListParses() = runBlocking {
        val servers = client.fetchServers("user-1")
        assertEquals(listOf(1L, 2L, 3L), servers.map { it.id })
        assertEquals(ServerLocation(2, "Frankfurt 1", "Germany", "Frankfurt"), servers[1])
    }
}
