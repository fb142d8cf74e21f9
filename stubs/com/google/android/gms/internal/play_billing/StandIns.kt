// Stand-ins for Play Billing internals that app.analytics.TaskRunner (kind 4) names under generated
// names; no registry serves them under these names. No job of the app runs them.
package com.google.android.gms.internal.play_billing

import android.os.Bundle

object p0 {
    @JvmStatic
    fun b(bundle: Bundle, version: String, requestId: Long) {
        bundle.putString("playBillingLibraryVersion", version)
        bundle.putLong("requestId", requestId)
    }
}

/** The billing service binder. */
interface b_2 {
    fun O(packageName: String, extras: Bundle, listener: Any)
}
