// Stand-in for the platform provider inside androidx.core's AccessibilityNodeProviderCompat, which
// the library keeps package-private; app.analytics.ServiceAdapter's copied code names it under the
// generated name c1.e_2. No job of the app runs it.
package c1

import android.view.accessibility.AccessibilityNodeProvider

class e_2(@JvmField val compat: Any) : AccessibilityNodeProvider()
