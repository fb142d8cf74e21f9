/*
 * Creates the alert channel on first use and hands back the Application behind a context; callers
 * run ensureChannel before posting on CHANNEL_ID.
 */
package util

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** The app's alert notification channel, and the Application behind a context. */
object ThreatNotifications {
    const val CHANNEL_ID = "gibraltar_security_alerts"

    fun ensureChannel(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // The null check makes repeated calls cheap and leaves an existing channel, and any user
        // changes to it, untouched.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Security alerts", NotificationManager.IMPORTANCE_DEFAULT),
            )
        }
    }

    fun getApplication(context: Context): Application = Contexts.getApplication(context)
}
