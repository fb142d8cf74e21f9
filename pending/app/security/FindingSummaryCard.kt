package app.security

import F.I1_2
import F.Q1_2
import F.R1_2

import I.Y0_2

import com.google.android.gms.internal.measurement.z2_2

import model.Check
import theme.FindingColors

class FindingSummaryCard(
    val colors: FindingColors,
    val severity: Check,
    val findings: List<*>,
    val expandedState: I.c0_2<*>,
) : h4.e_2<Any?, Any?, Any?, Any?> {
    /**
     * Header for one check's group of findings: icon, check title, finding count and an expand or
     * collapse icon.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as I.p_2
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val modifier = U.l_2.a
            val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, 16f)
            val rowPolicy = r.P_2.a(r.h_2(12f), U.b_2.v, composer, 54)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowMaterialized = U.a.d(composer, rowModifier)
            val nodeConstructor = s0.i_2.b
            // Emit the row layout node
            composer.U()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = s0.i_2.e
            I.d_2.R(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = s0.i_2.d
            I.d_2.R(composer, setLocalMap, rowLocalMap)
            val setKeyHash = s0.i_2.f
            if (composer.O || composer.G() != rowKeyHash) {
                z2_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = s0.i_2.c
            I.d_2.R(composer, setModifier, rowMaterialized)
            val rowScope = r.S_2.a
            F.n0_2.a(f3.b_2.D(), null, null, colors.content, composer, 48, 4)
            val columnModifier = r.S_2.a(rowScope, modifier)
            val columnPolicy = r.s_2.a(r.k_2.c, U.b_2.w, composer, 0)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            val columnMaterialized = U.a.d(composer, columnModifier)
            // Emit the column layout node inside the row
            composer.U()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.d0()
            }
            I.d_2.R(composer, setMeasurePolicy, columnPolicy)
            I.d_2.R(composer, setLocalMap, columnLocalMap)
            if (composer.O || composer.G() != columnKeyHash) {
                z2_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            I.d_2.R(composer, setModifier, columnMaterialized)
            I1_2.b(capitalize(severity), null, colors.content, 0L, null, G0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            val size = findings.size
            // Only exactly 1 uses the singular form, so 0 renders "0 findings".
            val text = if (size == 1) "1 finding" else "$size findings"
            val bodyStyle = (composer.k(R1_2.a) as Q1_2).k
            I1_2.b(text, null, colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            // This closes the text column; the later p(true) closes the row.
            composer.p(true)
            val expanded: Y0_2<*> = this.expandedState
            // The icon and its content description both follow expandedState, so they always
            // agree.
            F.n0_2.a(if (expanded.value as Boolean) j4.a.x() else k0.c_2.w(), if (expanded.value as Boolean) "Collapse" else "Expand", null, colors.content, composer, 0, 4)
            composer.p(true)
        }
        return U3.A_2.a
    }

    /**
     * Titles are matched by ordinal, so reordering the Check constants silently changes the
     * labels. An ordinal outside 0..12 throws.
     */
    private fun capitalize(severity: Check): String {
        return when (severity.ordinal) {
            0 -> "Unknown accessibility services"
            1 -> "Unknown device administrators"
            2 -> "Suspicious permission combinations"
            3 -> "Sideloaded apps"
            4 -> "Known stalkerware"
            5 -> "Another VPN is active"
            6 -> "User-installed certificates"
            7 -> "Apps that can draw over other apps"
            8 -> "Known adware"
            9 -> "Suspicious system apps"
            10 -> "Duplicate app labels"
            11 -> "Full-screen ad activity"
            12 -> "Persistent system-level apps"
            else -> throw J1.c_2(0)
        }
    }
}
