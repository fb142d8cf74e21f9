/*
 * Serves as the Boolean callback for the protection switch. Turning it off goes straight to the
 * view model. Turning it on first passes a notification check and then a VPN consent check, and
 * enables protection only when neither one needs the user.
 */
package app.security

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.NotificationManagerCompat

class ProtectionToggleHandler(
    private val viewModel: DashboardViewModel,
    private val context: Context,
    private val notificationPermissionLauncher: ManagedActivityResultLauncher<String, *>,
    private val vpnPermissionLauncher: ManagedActivityResultLauncher<Intent, *>
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        if (!enabled) {
            viewModel.setProtectionEnabled(context, false)
            return
        }

        // Request notification permission on Android 13+ before starting protection
        if (Build.VERSION.SDK_INT >= 33) {
            val needsPermission = !NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (needsPermission) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                // Protection stays off here, because this call does not enable it after launching
                // the request.
                return
            }
        }

        // prepare returns null once VPN consent is granted, and otherwise returns an intent for
        // the system consent dialog.
        val intent = VpnService.prepare(context)
        if (intent == null) {
            viewModel.setProtectionEnabled(context, true)
        } else {
            vpnPermissionLauncher.launch(intent)
        }
    }
}
