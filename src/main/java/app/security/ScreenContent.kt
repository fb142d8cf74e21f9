/*
 * Gives lists and buttons a composable body that draws one piece of stored content. The scope is
 * cast per kind and the content is handed to a project composable or shown as text. In every
 * branch, the item is skipped when the change flags report no change and skipping is allowed.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.security

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import app.ui.Text

import app.alerts.ThreatCards
import app.components.ScanComponents
import app.data.ThreatAlert
import app.data.SecurityScanResult
import app.data.ScanHistoryEntry
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableIntState

/**
 * This type is shared by several lists, and content is cast by kind: 0 is a ThreatAlert card, 1 a
 * step-dependent button label, 2 a scan result and anything else a ScanHistoryEntry. A mismatched kind
 * and content fails with ClassCastException.
 */
class ScreenContent(val kind: Int, val content: Any?) : (Any?, Any?, Any?) -> Any {

    /**
     * In each branch, the skip test keeps bits 0 and 4 of changed and requires exactly 16. For
     * example, 0x10 skips and 0x11 draws.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                // The scope is cast only to check its type; the card does not use it.
                val boxScope = item as RowScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    ThreatCards.ThreatAlertCard(content as ThreatAlert, composerImpl, 0)
                }
            }

            1 -> {
                val buttonScope = item as RowScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Reading intValue ties the label to the step state. Step 0 gives "Continue",
                    // step 1 gives "Allow VPN", and any other value, such as 2 or -1, gives "Get
                    // Started".
                    val step = (content as MutableIntState).intValue
                    val str = if (step != 0) {
                        if (step != 1) {
                            "Get Started"
                        } else {
                            "Allow VPN"
                        }
                    } else {
                        "Continue"
                    }
                    Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                }
            }

            2 -> {
                val itemScope = item as LazyItemScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The result is drawn by ScanComponents.ScanResultItem with no extra change
                    // flags.
                    ScanComponents.ScanResultItem(content as SecurityScanResult, composerImpl, 0)
                }
            }

            else -> {
                val itemScope = item as LazyItemScope
                val composerImpl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Every kind other than 0, 1 or 2 reaches this branch and needs a
                    // ScanHistoryEntry.
                    ScanComponents.ScanSummaryItem(content as ScanHistoryEntry, composerImpl, 0)
                }
            }
        }
        return Unit
    }
}
