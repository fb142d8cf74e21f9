package app.security

import F.I1_2
import F.Q1_2
import F.R1_2

import com.google.android.gms.internal.measurement.z2_2

class ResolutionStatusCard(
    val color: Long,
    val fixed: Boolean,
) : h4.e_2<Any?, Any?, Any?, Any?> {
    /**
     * Status row with an icon and two lines of text, all tinted with color. fixed selects the
     * icon, the title and the explanation.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as I.p_2
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val modifier = U.l_2.a
            // The row fills the width with 16 units of padding on every side.
            val rowModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 16f)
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
            F.n0_2.a(if (fixed) Y3.g_2.m() else f3.b_2.D(), null, null, color, composer, 48, 4)
            val columnPolicy = r.s_2.a(r.k_2.c, U.b_2.w, composer, 0)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            // Unlike the other cards, this column takes the base modifier without the row-scope
            // adjustment.
            val columnMaterialized = U.a.d(composer, modifier)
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
            // Any value other than fixed is reported as "Still detected".
            val title = if (fixed) "Fixed" else "Still detected"
            I1_2.b(title, null, color, 0L, null, G0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            I1_2.b(if (fixed) "The issue is resolved." else "It may have re-enabled itself \u2014 this could be system-level.",
                null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(R1_2.a) as Q1_2).l,
                composer, 0, 0, 65530)
            // These close the column and then the row, the reverse of the order they were opened.
            composer.p(true)
            composer.p(true)
        }
        return U3.A_2.a
    }
}
