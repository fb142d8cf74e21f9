/*
 * On boot, reads the current settings once and, if protection is enabled, starts the VPN service
 * as a foreground service with the START action.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.belnerel.app.vpn.BootReceiver
import com.belnerel.app.vpn.GibraltarVpnService
import kotlinx.coroutines.flow.first

internal suspend fun BootReceiver.startOnBoot(context: Context) {
    val settings = settingsRepository.settings.first()
    if (settings.protectionEnabled) {
        val serviceIntent = Intent(context, GibraltarVpnService::class.java).setAction("com.belnerel.app.START")
        context.startForegroundService(serviceIntent)
    }
}
