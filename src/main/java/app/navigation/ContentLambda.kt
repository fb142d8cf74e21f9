/*
 * Supplies composable content from a state object: kind 0 draws a NavItem's icon, kind 1 draws its
 * label, and any other kind draws a display name for a CheckCategory.
 */
package app.navigation

import androidx.compose.runtime.Composer
import app.data.CheckCategory
import app.ui.Icon
import app.ui.Text
import java.util.Locale

class ContentLambda(
    val kind: Int,
    val state: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // The low two bits of changed equal 2 when no parameter changed, so if the composer
            // allows skipping, the whole group is skipped and the previous output stays.
            if ((changed and 3) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            val navItem = state as NavItem
            // A NavItem without an icon fails here with an IllegalStateException.
            val icon = navItem.icon ?: error("Required value was null.")
            Icon(icon, navItem.label, null, 0L, composer, 0, 12)
            return
        }

        if (kind == 1) {
            if ((changed and 3) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            val navItem = state as NavItem
            Text(navItem.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE)
            return
        }

        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // A null category, or one whose name is null, shows "All".
        val category = state as CheckCategory?
        val text = if (category != null) {
            val name = category.name
            if (name != null) {
                // Example: RECENT_ALERTS becomes "RECENT ALERTS", then "recent alerts", then
                // "Recent alerts".
                val replacedName = name.replace('_', ' ')
                val lower = replacedName.lowercase(Locale.ROOT)
                // An empty name is returned as it is, because first() would throw on an empty
                // string.
                if (lower.isNotEmpty()) {
                    lower.first().toString().uppercase(Locale.ROOT) + lower.substring(1)
                } else {
                    lower
                }
            } else {
                "All"
            }
        } else {
            "All"
        }
        Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE)
    }
}
