/*
 * Starts the VPN service under Robolectric against a local VPN API server and checks which tunnel
 * comes up. An entitled premium user gets a managed tunnel whose configuration follows a location
 * picked in the main activity, and the tunnel goes down on stop. A user who isn't entitled gets
 * only the DNS filter's tunnel. Each test redirects the API address by system property and clears
 * DataStore with onboarding marked done; the after-hook removes the redirect and stops the server.
 */
package com.belnerel.app.vpn

import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.PrefKeys
import app.data.PreferenceStore
import app.data.SettingsRepository
import app.data.dataStore
import com.belnerel.app.ComposeScreens
import com.belnerel.app.GibraltarApp
import com.belnerel.app.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tunnel.TunnelStatus
import vpnapi.VpnApiServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProtectingVpnService::class, ShadowTunnelBuilder::class], qualifiers = "w400dp-h2400dp")
class ManagedVpnTest {
    private val app = ApplicationProvider.getApplicationContext<GibraltarApp>()
    /**
     * A new server starts for each test instance, since JUnit creates one instance per test.
     */
    private val server = VpnApiServer().start()
    private val preferences = PreferenceStore(app)
    private val api = "gibraltar.endpoint.https://api.vpn-app.example"

    @Before
    fun pointTheApiAtTheLocalServer() = runBlocking<Unit> {
        System.setProperty(api, server.baseUrl)
        app.dataStore.edit { it.clear() }
        SettingsRepository(app).store(PrefKeys.onboardingCompleteKey, true)
    }

    @After
    fun stop() {
        System.clearProperty(api)
        server.stop()
    }

    /**
     * Runs idle until the condition holds or ten seconds pass, then asserts it. The default idle
     * just sleeps, while screen steps pass the helper's idle.
     */
    private fun waitFor(idle: () -> Unit = { Thread.sleep(20) }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) idle()
        assertTrue(condition())
    }

    /** The VPN service as Android starts it, protection on. */
    private fun startProtection() =
        Robolectric.buildService(GibraltarVpnService::class.java, Intent("com.belnerel.app.START")).create().startCommand(0, 1)

    private fun cachedEndpoint() = runBlocking { preferences.vpnEndpoint.first() }

    @Test
    fun anEntitledUsersTunnelComesUpMovesToAPickedLocationAndGoesDownWithProtection() {
        server.markEntitled("user-1")
        app.billingManager.userId.value = "user-1"
        app.billingManager.premium.value = true
        val controller = startProtection()
        val service = controller.get()

        waitFor { TunnelStatus.isUp.value }
        val config = service.backend.config!!
        // The tunnel's address is the one stored in preferences.
        assertEquals(runBlocking { preferences.vpnAddress.first() }, config.address)
        assertTrue(config.address.startsWith("10.8.0."))
        assertEquals("10.99.0.1:51820", config.peerEndpoint)

        val screen = ComposeScreens(Robolectric.buildActivity(MainActivity::class.java).setup())
        screen.click("Change location")
        waitFor(screen::idle) { "Frankfurt · Germany" in screen.texts() }
        screen.click("Frankfurt · Germany")
        // Waits for the new endpoint to be stored and for a service start to be queued; peek
        // leaves that intent for the next step.
        waitFor(screen::idle) { cachedEndpoint() == "10.99.0.2:51820" && shadowOf(app).peekNextStartedService() != null }
        // Delivers the queued intent to the already running service, which must move the tunnel
        // without taking it down.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitFor { service.backend.config?.peerEndpoint == "10.99.0.2:51820" }
        assertTrue(TunnelStatus.isUp.value)
        screen.close()

        controller.withIntent(Intent(GibraltarVpnService.ACTION_STOP)).startCommand(0, 3)
        waitFor { !TunnelStatus.isUp.value }
        assertNull(service.backend.config)
    }

    @Test
    fun aUserWhoIsNotEntitledGetsTheDnsFilterAlone() {
        app.billingManager.userId.value = "user-2"
        val service = startProtection().get()

        // The DNS filter's tunnel takes only its DNS address, and its read loop waits for packets.
        waitFor { ShadowTunnelBuilder.established != null }
        // Only the DNS address is routed, as a single-host route.
        assertEquals(listOf("10.111.222.2/32"), ShadowTunnelBuilder.established!!.routes)
        assertTrue(ShadowTunnelBuilder.established!!.blocking)
        // The API was asked once, and nothing made the user premium.
        assertEquals(1, server.requests.get())
        assertFalse(TunnelStatus.isUp.value)
        assertNull(service.backend.config)
        assertFalse(app.billingManager.premium.value)
    }
}
