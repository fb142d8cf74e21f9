/*
 * Shows one saved scan with a button for each app it flagged. The stored findings JSON is parsed
 * into distinct package names, and the summary item is drawn above one text button per name.
 */
package app.applist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ScanComponents
import app.data.ScanHistoryEntry
import app.ui.runIn
import androidx.compose.runtime.currentComposer
import org.json.JSONArray

/**
 * One saved scan, called in compiled form: its summary, then each app it flagged; tapping an app
 * hands its package name to [settingsHandler].
 */
@Suppress("UNCHECKED_CAST")
fun AppListRow(entry: ScanHistoryEntry, settingsHandler: Function1<*, *>, composer: Composer, changed: Int) = runIn(composer, changed) {
    // Malformed JSON gives an empty list and no buttons, not a thrown error. A package saved as
    // JSON null reads back from optString as the text null, so blank names and that text are both
    // dropped. distinct keeps one button per app even when the app raised several findings.
    val packages = runCatching {
        val findings = JSONArray(entry.findingsJson)
        (0 until findings.length()).mapNotNull { findings.getJSONObject(it).optString("packageName").takeIf { name -> name.isNotEmpty() && name != "null" } }.distinct()
    }.getOrDefault(emptyList())
    Column(Modifier.fillMaxWidth()) {
        ScanComponents.ScanSummaryItem(entry, currentComposer, 0)
        for (packageName in packages) {
            // The handler is cast to a function of String, so callers must pass one that accepts
            // the package name.
            TextButton({ (settingsHandler as (String) -> Unit)(packageName) }) { Text(packageName) }
        }
    }
}
