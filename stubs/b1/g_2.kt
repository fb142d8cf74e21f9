// Stand-in for the API 30 keyboard controller inside androidx.core's
// SoftwareKeyboardControllerCompat, which the library keeps package-private; app.analytics.
// ServiceAdapter's copied code (kind 14) names it under the generated name b1.g_2. Only the member
// that code sets; no job of the app runs it.
package b1

import android.view.View

class g_2(kind: Int, view: View) {
    @JvmField var n: View? = view
}
