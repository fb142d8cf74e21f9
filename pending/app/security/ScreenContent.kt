package app.security

import F.I1_2
import app.alerts.ThreatCards
import app.components.ScanComponents
import app.data.ThreatAlert
import app.data.SecurityScanResult

/**
 * This type is shared by several lists, and content is cast by kind: 0 is a ThreatAlert card, 1 a
 * step-dependent button label, 2 a scan result and anything else a ScanSummary. A mismatched kind
 * and content fails with ClassCastException.
 */
class ScreenContent(val kind: Int, val content: Any?) : h4.e_2 {

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val boxScope = item as r.S_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    ThreatCards.ThreatAlertCard(content as ThreatAlert, composerImpl, 0)
                }
            }

            1 -> {
                val buttonScope = item as r.S_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    // Step 0 shows "Continue" and step 1 shows "Allow VPN". Every other value,
                    // including negative ones, falls through to "Get Started".
                    val step = (content as I.g0).g()
                    val str = if (step != 0) {
                        if (step != 1) {
                            "Get Started"
                        } else {
                            "Allow VPN"
                        }
                    } else {
                        "Continue"
                    }
                    I1_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                }
            }

            2 -> {
                val itemScope = item as s.c_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    ScanComponents.ScanResultItem(content as SecurityScanResult, composerImpl, 0)
                }
            }

            else -> {
                val itemScope = item as s.c_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    ScanComponents.ScanSummaryItem(content as ScanSummary, composerImpl, 0)
                }
            }
        }
        return U3.A_2.a
    }
}
