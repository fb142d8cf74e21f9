package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of [packageName], where the user can uninstall or restrict it. */
fun openPackageSettings(context: Context, packageName: String) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity [context], such as the
    // application context.
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
