// Stand-ins for Compose internals that PackageSettingsHandler.kt's FlagForwarder and
// app.analytics.ServiceAdapter's producePointerEvent name under generated names; no registry serves
// them under these names. No job of the app runs them.
package m0

class v_2 {
    @JvmField var c: Boolean = false
}

/**
 * The pointer record of Compose's pointer-event producer, a library-private class that
 * app.analytics.ServiceAdapter's copied producePointerEvent names under the generated name m0.s_2:
 * uptime, position on screen and whether the pointer was down.
 */
class s_2(@JvmField val a: Long, val b: androidx.compose.ui.geometry.Offset, @JvmField val c: Boolean)
