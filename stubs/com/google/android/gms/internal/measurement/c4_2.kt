// Stand-ins for measurement library internals that the app's copied code calls under generated
// names (a flag holder for app.data.BundleStore, a config and its entry for app.analytics.EventCache);
// no registry serves them under these names. No job of the app runs them.
package com.google.android.gms.internal.measurement

object c4_2 {
    @JvmStatic
    fun a() = Unit
}

/** A measurement config as app.analytics.EventCache reads it: its entry count. */
class K0_2 {
    fun o(): Int = 0
}

/** A cached measurement config entry. */
class v_2
