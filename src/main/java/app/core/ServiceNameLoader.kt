package app.core

import com.belnerel.app.vpn.GibraltarVpnService
import kotlinx.coroutines.flow.first

/**
 * Sets serviceName from the first country value stored in the service's prefs.
 */
internal suspend fun GibraltarVpnService.loadServiceName() {
    val localName = getPrefs().vpnConfigHost.first()
    serviceName = getPrefs().vpnConfigCountry.first()
}
