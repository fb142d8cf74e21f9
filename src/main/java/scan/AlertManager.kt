/*
 * Builds a notification from a title and body that is dismissed when tapped, and posts it on the
 * shared alert channel. Each alert gets a fresh id, so earlier alerts stay in the shade. The
 * channel is ensured on every call before posting, and on Android 13 and later nothing is posted
 * without the notification permission.
 */
package scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import util.ThreatNotifications
import java.util.concurrent.atomic.AtomicInteger

/** Posts pushed threat alerts as notifications on the app's alert channel. */
class AlertManager(private val context: Context) {
    /**
     * Ids start at 3000 and rise by one for each posted alert; getAndIncrement keeps them distinct
     * across threads.
     */
    private val nextId = AtomicInteger(3000)

    fun postAlert(title: String, body: String) {
        ThreatNotifications.ensureChannel(context)
        val notification = NotificationCompat.Builder(context, ThreatNotifications.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_alert)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .build()
        // Android 13+ needs the notification permission before posting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(nextId.getAndIncrement(), notification)
        }
    }
}
