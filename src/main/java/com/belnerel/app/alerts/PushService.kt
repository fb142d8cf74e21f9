/*
 * Receives push messages and forwards each one's title and body to the alert manager on a
 * background coroutine. The alert manager is injected by hand in onCreate.
 */
package com.belnerel.app.alerts

import scan.AlertManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponentManager
import util.ThreatNotifications

/** How the application's component injects the service. */
interface PushService_GeneratedInjector {
    fun injectPushService(service: PushService)
}

/**
 * FCM push service — receives Gibraltar threat alerts.
 */
@AndroidEntryPoint
class PushService : FirebaseMessagingService() {

    @Inject
    lateinit var alertManager: AlertManager

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here, after super.onCreate and before any message arrives, or
        // alertManager is still unset. The casts throw ClassCastException if the application's
        // component is not a PushService_GeneratedInjector.
        val application = ThreatNotifications.getApplication(applicationContext)
        ((application as GeneratedComponentManager<*>).generatedComponent() as PushService_GeneratedInjector)
            .injectPushService(this)
    }

    override fun onNewToken(token: String) {
        Log.i(TAG, "FCM registration token refreshed")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Each value falls back from the notification payload to the data payload to a fixed
        // default, so neither is ever null.
        val title    = message.notification?.title ?: message.data["title"] ?: "Security update"
        val body     = message.notification?.body ?: message.data["body"] ?: "Gibraltar threat intelligence updated."

        CoroutineScope(Dispatchers.IO).launch {
            alertManager.postAlert(title, body)
        }
    }

    companion object { private const val TAG = "GibraltarPush" }
}
