/*
 * Handles broadcasts for the VPN. On first receipt it takes SettingsRepository from the
 * application's generated component, and on BOOT_COMPLETED it calls startOnBoot on a background
 * coroutine.
 */
package com.belnerel.app.vpn

import app.core.BootReceiverEntryPoint
import app.core.startOnBoot
import app.data.SettingsRepository
import util.ThreatNotifications
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reacts to device boot (BOOT_COMPLETED) for the Gibraltar VPN tunnel.
 */
class BootReceiver : BroadcastReceiver() {

    @Volatile private var injected = false

    private val injectionLock = Any()

    /**
     * Double-checked lock: the volatile flag lets later calls skip the lock. The repository is
     * assigned before the flag is set, so a thread that sees true also sees it. An application
     * without a generated component throws IllegalArgumentException.
     */
    private fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val application = ThreatNotifications.getApplication(context.applicationContext)
                    if (application is GeneratedComponentManager<*>) {
                        val appComponent = application.generatedComponent() as BootReceiverEntryPoint
                        settingsRepository = appComponent.settingsRepository()
                        injected = true
                    } else {
                        throw IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}")
                    }
                }
            }
        }
    }

    lateinit var settingsRepository: SettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        inject(context, intent)
        // Injection runs before this check, so every action delivered here triggers it. onReceive
        // returns without waiting for the coroutine.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        CoroutineScope(Dispatchers.IO).launch {
            this@BootReceiver.startOnBoot(context)
        }
    }
}
