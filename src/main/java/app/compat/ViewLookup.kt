/*
 * A function object whose kind, fixed at construction, picks one lookup on its argument, and the
 * companion holds one shared instance per kind. The argument is cast without a check, so a value
 * of the wrong type throws ClassCastException.
 */
package app.compat

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

class ViewLookup(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * 0 reports night mode, 1 gives the parent view, and any other kind gives the tagged
     * LifecycleOwner.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Only the night bits of uiMode are compared, so an undefined or "no" night mode gives
            // false.
            val resources = value as Resources
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        1 -> {
            val view = value as View
            val parent: ViewParent? = view.parent
            // A parent that is not a View, as at the top of the hierarchy, gives null.
            if (parent is View) parent else null
        }
        else -> {
            val view = value as View
            view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
        }
    }

    companion object {
        val darkMode = ViewLookup(0)
        val parentView = ViewLookup(1)
        val taggedOwner = ViewLookup(2)
    }
}
