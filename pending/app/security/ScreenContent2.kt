package app.security

import F.I1_2
import F.Q1_2
import F.R1_2
import I.X0_2
import app.screens.MainScreen
import app.widgets.ProtectionItem
import com.google.android.gms.internal.measurement.z2_2

// Composable lambda bodies, chosen by index.
class ScreenContent2(
    @JvmField val index: Int,
) : Function3<Any, Any, Any, Unit> {
    /**
     * Every branch casts its three arguments, so the instance's index must match the receiver type
     * its caller passes: r.S_2 for buttons, r.v_2 for index 6, s.c_2 for 14, 15 and 18, and r.K_2
     * for any index above 19.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (index) {
            0 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                // The two low bits of changed come in pairs, and 0x11 == 16 means the low one is
                // clear and the high one is set. When that holds and composer.x() is true,
                // composer.L() replaces the whole body; otherwise the content is emitted.
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Upgrade to Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, 24f)
                    val alignment = U.b_2.v
                    val measurePolicy = r.P_2.a(r.k_2.a, alignment, composer, 48)
                    // Inline layout node: create or reuse it, then apply policy, locals and modifier.
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = U.a.d(composer, modifier)
                    val factory = s0.i_2.b
                    composer.U()
                    // composer.O picks the branch: while true, composer.l builds a fresh node from
                    // the factory, otherwise composer.d0() reuses the existing one. The property
                    // writes after it must follow, since they apply to whichever node is current.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    I.d_2.R(composer, s0.i_2.e, measurePolicy)
                    I.d_2.R(composer, s0.i_2.d, locals)
                    val setKeyHash = s0.i_2.f
                    // The key-hash setter runs when a node is new or when the stored value no
                    // longer equals composer.P; otherwise it is skipped.
                    if (composer.O || composer.G() != keyHash) {
                        z2_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    I.d_2.R(composer, s0.i_2.c, materialized)
                    // The vector is built once and kept in g.a.b; later calls reuse it, so editing
                    // the path has no effect while a cached value exists.
                    var icon = g.a.b
                    if (icon == null) {
                        val builder = h0.c_2("Outlined.Delete", false)
                        val fill = b0.P_2(b0.u_2.b)
                        val path = X0_2(4)
                        path.k(16f, 9f)
                        path.o(10f)
                        path.g(8f)
                        path.n(9f)
                        path.h(8f)
                        val nodes = path.l
                        // This node is added to path.l by hand rather than through a method on
                        // path, and it sits between the h(8f) and h(-5f) steps, so the order
                        // matters.
                        nodes.add(h0.q_2(-1.5f, -6f))
                        path.h(-5f)
                        path.j(-1f, 1f)
                        path.g(5f)
                        path.o(2f)
                        path.h(14f)
                        path.n(4f)
                        path.h(-3.5f)
                        path.j(-1f, -1f)
                        path.c()
                        path.k(18f, 7f)
                        path.g(6f)
                        path.o(12f)
                        path.e(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        path.h(8f)
                        path.e(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.n(7f)
                        path.c()
                        h0.c_2.a(builder, nodes, fill)
                        icon = builder.b()
                        g.a.b = icon
                    }
                    // "Dismiss alert" is the content description, so this icon has an accessible
                    // label, while the icons in branches 3 and 17 pass null.
                    F.n0_2.a(icon, "Dismiss alert", null, 0L, composer, 48, 12)
                    // Closes the layout node opened at composer.U() above; the two calls must stay
                    // paired, or later content is attached to the wrong parent.
                    composer.p(true)
                }
            }
            2 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Change location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            3 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Same build-once cache as branch 1, here stored in g.a.c.
                    var icon = g.a.c
                    if (icon == null) {
                        val builder = h0.c_2("Outlined.VerifiedUser", false)
                        val fill = b0.P_2(b0.u_2.b)
                        val path = X0_2(4)
                        path.k(12f, 1f)
                        path.i(3f, 5f)
                        path.o(6f)
                        path.e(0f, 5.55f, 3.84f, 10.74f, 9f, 12f)
                        path.e(5.16f, -1.26f, 9f, -6.45f, 9f, -12f)
                        path.i(21f, 5f)
                        path.j(-9f, -4f)
                        path.c()
                        path.k(19f, 11f)
                        path.e(0f, 4.52f, -2.98f, 8.69f, -7f, 9.93f)
                        path.e(-4.02f, -1.24f, -7f, -5.41f, -7f, -9.93f)
                        path.i(5f, 6.3f)
                        path.j(7f, -3.11f)
                        path.j(7f, 3.11f)
                        path.i(19f, 11f)
                        path.c()
                        path.k(7.41f, 11.59f)
                        path.i(6f, 13f)
                        path.j(4f, 4f)
                        path.j(8f, -8f)
                        path.j(-1.41f, -1.42f)
                        path.i(10f, 14.17f)
                        path.c()
                        h0.c_2.a(builder, path.l, fill)
                        icon = builder.b()
                        g.a.c = icon
                    }
                    F.n0_2.a(icon, null, null, 0L, composer, 48, 12)
                    // The 8f in the first padding slot spaces the text from the icon drawn just
                    // before it. Because a modifier is passed here, the flags are 54 and 131068
                    // instead of 6 and 131070.
                    I1_2.b("Security Scan",
                        androidx.compose.foundation.layout.b_2.k(U.l_2.a, 8f, 0f, 0f, 0f, 14), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                }
            }
            4 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            5 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Automatic (best available)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            6 -> {
                val item = p1 as r.v_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.g(U.l_2.a, 24f)
                    // This branch casts p1 to r.v_2 rather than r.S_2, and the policy comes from
                    // r.s_2 with flag 0, unlike the r.P_2 call in branch 1.
                    val measurePolicy = r.s_2.a(r.k_2.c, U.b_2.w, composer, 0)
                    // Inline layout node: create or reuse it, then apply policy, locals and modifier.
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = U.a.d(composer, modifier)
                    val factory = s0.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    I.d_2.R(composer, s0.i_2.e, measurePolicy)
                    I.d_2.R(composer, s0.i_2.d, locals)
                    val setKeyHash = s0.i_2.f
                    if (composer.O || composer.G() != keyHash) {
                        z2_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    I.d_2.R(composer, s0.i_2.c, materialized)
                    // The five rows are emitted in this order inside the node opened above, so
                    // they appear in this order on screen.
                    ProtectionItem.FeatureRow("DNS-level ad & tracker blocking", composer, 6)
                    ProtectionItem.FeatureRow("Malware & phishing protection", composer, 6)
                    ProtectionItem.FeatureRow("Threat alerts & monitoring", composer, 6)
                    ProtectionItem.FeatureRow("Secure VPN (WL-VPN powered)", composer, 6)
                    ProtectionItem.FeatureRow("No logs. On-device processing.", composer, 6)
                    // Matches the composer.U() call for this branch's node.
                    composer.p(true)
                }
            }
            7 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Start 7-Day Free Trial", androidx.compose.foundation.layout.b_2.i(U.l_2.a, 0f, 8f, 1),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0,
                        131068)
                }
            }
            8 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Restore Purchases", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            9 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Not now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            10 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Fix \u2014 show me how", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            11 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Ignore this app", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            12 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Restore", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            13 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Upgrade to Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            14 -> {
                val item = p1 as s.c_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    ProtectionItem.HeaderItem(null, false, composer, 0, 3)
                }
            }
            15 -> {
                val item = p1 as s.c_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // The text style and colour are read from composer locals on each pass instead
                    // of being passed in, so the text follows whatever those locals supply. The
                    // final argument 65530 differs from the 131070 used elsewhere because a style
                    // and a colour are given here.
                    val style = (composer.k(R1_2.a) as Q1_2).j
                    I1_2.b("Scan for stalkerware and risky device settings. Everything stays on this device.", null,
                        (composer.k(F.U_2.a) as F.S_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 6, 0, 65530)
                }
            }
            16 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Scan Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            17 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // The vector is built once and kept in f3.b_2.b, a different holder from the
                    // g.a cache used by branches 1 and 3.
                    var icon = f3.b_2.b
                    if (icon == null) {
                        val builder = h0.c_2("Outlined.DeleteOutline", false)
                        val fill = b0.P_2(b0.u_2.b)
                        val path = X0_2(4)
                        path.k(6f, 19f)
                        path.e(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                        path.h(8f)
                        path.e(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.i(18f, 7f)
                        path.i(6f, 7f)
                        path.o(12f)
                        path.c()
                        path.k(8f, 9f)
                        path.h(8f)
                        path.o(10f)
                        path.i(8f, 19f)
                        path.i(8f, 9f)
                        path.c()
                        path.k(15.5f, 4f)
                        path.j(-1f, -1f)
                        path.h(-5f)
                        path.j(-1f, 1f)
                        path.i(5f, 4f)
                        path.o(2f)
                        path.h(14f)
                        path.i(19f, 4f)
                        path.h(-3.5f)
                        path.c()
                        h0.c_2.a(builder, path.l, fill)
                        icon = builder.b()
                        f3.b_2.b = icon
                    }
                    val base = U.l_2.a
                    // Flag 432 and final argument 8 go with passing a size modifier (16f), where
                    // the other icons pass none and use 48 and 12.
                    F.n0_2.a(icon, null, androidx.compose.foundation.layout.c_2.c(base, 16f), 0L, composer, 432, 8)
                    // A 4f start-padded spacer between the icon and the "Clear" text.
                    r.c_2.a(composer, androidx.compose.foundation.layout.b_2.k(base, 4f, 0f, 0f, 0f, 14))
                    I1_2.b("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                }
            }
            18 -> {
                val item = p1 as s.c_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    ProtectionItem.FooterItem(
                        androidx.compose.foundation.layout.b_2.k(U.l_2.a, 0f, 8f, 0f, 0f, 13), null, composer, 6, 2)
                }
            }
            19 -> {
                val item = p1 as r.S_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                if (changed.and(0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b("Open Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                // Every index not matched above lands here, so an unknown index is treated as the
                // padding content and p1 must then be an r.K_2.
                val padding = p1 as r.K_2
                val composer = p2 as I.p_2
                val changed = (p3 as Number).toInt()
                var dirty: Int
                // When bits 0x6 are both zero the caller gave no change state for padding, so
                // composer.f compares it with the last value: 0x4 if it differs, 0x2 if it is
                // equal.
                if (changed.and(0x6) == 0) {
                    dirty = changed.or(if (composer.f(padding)) 0x4 else 0x2)
                } else {
                    dirty = changed
                }
                // 0x13 == 18 means no pending change on padding (bit 0x2 set, 0x4 clear) and the
                // 0x10 bit set. Only then, and if composer.x() agrees, is the body skipped; a
                // changed padding always redraws MainScreen.Content.
                if (dirty.and(0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    MainScreen.Content(
                        androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b, padding),
                        composer, 0)
                }
            }
        }
    }

    /**
     * Each shared instance fixes one branch by its index. Index 20 has no case of its own and
     * falls through to the padding branch. Indices 0 and 13 draw the same "Upgrade to Premium"
     * text.
     */
    companion object {
        @JvmField val PremiumButton = ScreenContent2(0)
        @JvmField val SwipeDismissContent = ScreenContent2(1)
        @JvmField val ChangeLocationButton = ScreenContent2(2)
        @JvmField val SecurityScanButton = ScreenContent2(3)
        @JvmField val CloseButton = ScreenContent2(4)
        @JvmField val AutomaticModeButton = ScreenContent2(5)
        @JvmField val ProtectionsCard = ScreenContent2(6)
        @JvmField val StartTrialButton = ScreenContent2(7)
        @JvmField val RestorePurchasesButton = ScreenContent2(8)
        @JvmField val NotNowButton = ScreenContent2(9)
        @JvmField val FixButton = ScreenContent2(10)
        @JvmField val IgnoreAppButton = ScreenContent2(11)
        @JvmField val RestoreButton = ScreenContent2(12)
        @JvmField val UpgradeButton = ScreenContent2(13)
        @JvmField val ExplanationItem = ScreenContent2(14)
        @JvmField val ScanDescriptionItem = ScreenContent2(15)
        @JvmField val ScanAgainButton = ScreenContent2(16)
        @JvmField val ClearButton = ScreenContent2(17)
        @JvmField val SpacerItem = ScreenContent2(18)
        @JvmField val OpenSettingsButton = ScreenContent2(19)
        @JvmField val PaddingContent = ScreenContent2(20)
    }
}
