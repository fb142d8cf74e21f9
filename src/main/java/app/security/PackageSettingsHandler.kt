package app.security

import android.content.Context
import app.util.openPackageSettings

/**
 * Passes a chosen package name on, together with the context.
 */
class PackageSettingsHandler(private val context: Context) : (String) -> Unit {
    /**
     * Runs synchronously on the calling thread with the context captured at construction.
     */
    override fun invoke(packageName: String) {
        openPackageSettings(context, packageName)
    }
}

/**
 * Writes a boolean callback value into the attached target, if one is attached.
 */
private class FlagForwarder : (Boolean) -> Unit {
    var target: m0.v_2? = null

    /**
     * Does nothing when no target is attached, so the value is dropped.
     */
    override fun invoke(enabled: Boolean) {
        target?.c = enabled
    }
}
