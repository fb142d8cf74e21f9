package app.security

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ServerLocation
import app.core.VpnAccountManager
import app.core.VpnApiClient
import app.data.PrefKeys
import app.data.SettingsRepository
import app.data.ThreatAlert
import app.scan.AlertRepository
import app.subscription.SubscriptionState
import com.belnerel.app.vpn.GibraltarVpnService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tunnel.TunnelStatus

/** The dashboard's actions: protection on and off, and the managed VPN location for premium users. */
class DashboardViewModel(
    val repository: AlertRepository,
    private val settingsRepository: SettingsRepository,
    val client: VpnApiClient,
    val billingManager: SubscriptionState,
    private val accountManager: VpnAccountManager,
) : ViewModel() {
    val premium = billingManager.premiumFlow

    /** The server list offered by the location picker. */
    val locationFlow = MutableStateFlow<List<ServerLocation>>(emptyList())

    /** The current location as shown; null is automatic. */
    val label = mutableStateOf<String?>(null)

    /** The stored alerts, newest first, as RefreshJob hands them on. */
    val recentAlerts = MutableStateFlow<List<ThreatAlert>>(emptyList())

    fun onUiState(alerts: List<ThreatAlert>) {
        // Replaces the list as a whole; collectors see only the newest one.
        recentAlerts.value = alerts
    }

    /** Stores the setting, then starts the VPN service or asks it to stop. */
    fun setProtectionEnabled(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            // Stored first, so the setting is saved even if starting or stopping the service then
            // fails.
            settingsRepository.store(PrefKeys.protectionEnabledKey, enabled)
            val intent = Intent(context, GibraltarVpnService::class.java)
            if (enabled) {
                // A foreground-service start: the service must call startForeground soon after, or
                // Android stops it.
                ContextCompat.startForegroundService(context, intent.setAction("com.belnerel.app.START"))
            } else {
                context.startService(intent.setAction(GibraltarVpnService.ACTION_STOP))
            }
        }
    }

    /** The server list and the current location, for the signed-in user. */
    fun loadLocations() {
        // The user id is read once, when the load starts.
        viewModelScope.launch(block = LocationLoader(this, billingManager.userIdFlow.value))
    }

    /** After a successful sign-in the premium server list is loaded again. */
    fun onSignInResult(context: Context, success: Boolean) {
        if (success) loadLocations()
    }

    /** Moves the user to [city]'s server, then shows where they are. */
    fun selectLocation(context: Context, city: ServerLocation) = moveTo(context, city.id)

    /** Lets the service pick the best server. */
    fun selectAutomatic(context: Context) = moveTo(context, 0L)

    /** Caches the credential issued for [serverId]; a running managed tunnel reconnects with it. */
    private fun moveTo(context: Context, serverId: Long) {
        // serverId 0 is what selectAutomatic passes.
        viewModelScope.launch {
            // The user is read before provisioning, and the reload below uses that same user.
            val user = billingManager.userIdFlow.value
            accountManager.provision(true, serverId)
            // Restarts protection only when the tunnel is already up, so a stopped tunnel stays
            // stopped.
            if (TunnelStatus.isUp.value) setProtectionEnabled(context, true)
            // The label is cleared until the loader below sets it again.
            label.value = null
            LocationLoader(this@DashboardViewModel, user)(this)
        }
    }
}
