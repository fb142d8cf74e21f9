// Stand-in for a measurement library flag holder that app.data.BundleStore's copied code calls
// under the generated name c4_2; no registry serves it under this name. No job of the app runs it.
package com.google.android.gms.internal.measurement

object c4_2 {
    @JvmStatic
    fun a() = Unit
}
