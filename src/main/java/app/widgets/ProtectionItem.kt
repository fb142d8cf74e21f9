/*
 * Draws the short icon-and-text rows of the protection lists, each wrapped in runIn with the
 * caller's Composer and changed mask. HeaderItem and FooterItem take a default mask: bit value 1
 * means the modifier is treated as omitted and bit value 2 the second parameter, and a null
 * argument falls back the same way.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.runIn

/** Small rows of the protection lists, called in compiled form ($default bit 0 and 1 per parameter). */
object ProtectionItem {
    /** One feature with a check mark. */
    fun FeatureRow(text: String, composer: Composer, changed: Int) = runIn(composer, changed) {
        Row(Modifier.padding(vertical = 4.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // The null content description leaves the check mark decorative, so accessibility
            // services read only the text.
            Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
            Text(text)
        }
    }

    /** The scan's header line: everything is checked on this device. */
    fun HeaderItem(modifier: Modifier?, compact: Boolean, composer: Composer, changed: Int, default: Int) = runIn(composer, changed) {
        // Bit 1 set, or a null modifier, yields a plain Modifier: default 1 ignores any modifier
        // passed.
        Row((if (default and 1 != 0) null else modifier) ?: Modifier, Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Icon(Icons.Filled.Lock, null, tint = MaterialTheme.colorScheme.primary)
            // Compact counts only when bit 2 is clear: compact=true with default 0 gives
            // bodyMedium, with default 2 titleMedium.
            Text("Private, on-device check", style = if (default and 2 == 0 && compact) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.titleMedium)
        }
    }

    /** The privacy note under a list. */
    fun FooterItem(modifier: Modifier?, text: String?, composer: Composer, changed: Int, default: Int) = runIn(composer, changed) {
        // Bit 2 set or a null text shows the fixed note; positional arguments are text then
        // modifier.
        Text(
            (if (default and 2 != 0) null else text) ?: "Nothing leaves your device.",
            (if (default and 1 != 0) null else modifier) ?: Modifier,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
