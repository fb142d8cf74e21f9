package app.security

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.applist.AppListRow
import app.data.ScanHistoryEntry

class AppListItemContent(
    @JvmField val context: Context,
    @JvmField val items: List<ScanHistoryEntry>,
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<LazyItemScope, Number, Composer, Number, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Number, p3: Composer, p4: Number) {
        val index = p2.toInt()
        var changed = p4.toInt()
        // The first bit pair records whether p1 changed, and bits 0x30 do the same for the row
        // index; either pair is filled in only when the caller left it at zero.
        if (changed.and(0x6) == 0) {
            changed = changed.or(if (p3.changed(p1)) 0x4 else 0x2)
        }
        if (changed.and(0x30) == 0) {
            changed = changed.or(if (p3.changed(index)) 0x20 else 0x10)
        }
        // 0x93 == 146 means neither the item nor the index changed (0x2 and 0x10 set) and bit 0x80
        // is also set; only then, with p3.skipping true, is the row skipped.
        if (changed.and(0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        // An index outside 0 until items.size throws here.
        val entry = items[index]
        p3.startReplaceGroup(1639609521)
        p3.startReplaceGroup(468533370)
        val contextChanged = p3.changedInstance(context)
        var settingsHandler = p3.rememberedValue()
        // The stored handler is rebuilt only when context changes or the slot is still empty
        // (Composer.Empty), so a handler lives across recompositions and is replaced with each new
        // context.
        if (contextChanged || settingsHandler == Composer.Empty) {
            settingsHandler = PackageSettingsHandler(context)
            p3.updateRememberedValue(settingsHandler)
        }
        val handler = settingsHandler as Function1<*, *>
        // Closes the inner group opened with 468533370; the outer group opened with 1639609521 is
        // closed after AppListRow.
        p3.endReplaceGroup()

        AppListRow(
            entry = entry,
            settingsHandler = handler,
            composer = p3,
            changed = 0,
        )
        p3.endReplaceGroup()
    }
}
