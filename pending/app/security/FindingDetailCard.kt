package app.security

import F.I1_2
import F.Q1_2
import F.R1_2

import I.X0_2
import I.Z0_2

import com.google.android.gms.internal.measurement.z2_2

import model.Finding
import theme.FindingColors

class FindingDetailCard(
    val showAction: Boolean,
    val onAction: h4.b_2<*, *>,
    val finding: Finding,
    val onOpenSettings: (() -> Unit)?,
    val colors: FindingColors,
) : h4.e_2<Any?, Any?, Any?, Any?> {
    /**
     * Lays out a row with an icon and a text column. The column shows title, description and an
     * optional package line. An arrow follows when a package exists, then optional action and
     * settings buttons.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as I.p_2
        // Skip when nothing changed and the composer allows skipping
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val modifier = U.l_2.a
            val padding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, padding)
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
            // The column's key hash below follows the same rule: it is written only on insert or
            // when the stored slot differs.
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
            I1_2.b(finding.title, null, colors.content, 0L, null, G0.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            val typography: Z0_2 = R1_2.a
            val bodyStyle = (composer.k(typography) as Q1_2).k
            I1_2.b(finding.description, null, colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
            // This keyed group wraps the optional package line and is closed by p(false). Toggling
            // the line then does not shift the slots of later content.
            composer.Q(1820724269)
            val pkg = finding.packageName
            if (pkg != null) {
                val labelStyle = (composer.k(typography) as Q1_2).o
                I1_2.b(pkg, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), colors.content, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65528)
            }
            composer.p(false)
            composer.p(true)
            composer.Q(-419192460)
            // The arrow uses the same package test as the settings button, so it appears only when
            // that button can.
            if (pkg != null) {
                // Build the arrow icon once and cache it
                var arrowIcon = j4.a.l
                // The icon is built once and stored in j4.a.l, and every later card reuses that
                // instance. The path draws a right-pointing arrow on a 24-unit grid.
                if (arrowIcon == null) {
                    val builder = h0.c_2("AutoMirrored.Outlined.ArrowForward", true)
                    val fill = b0.P_2(b0.u_2.b)
                    val path = X0_2(4)
                    path.k(12.0f, 4.0f)
                    path.j(-1.41f, 1.41f)
                    path.i(16.17f, 11.0f)
                    path.g(4.0f)
                    path.o(2.0f)
                    path.h(12.17f)
                    path.j(-5.58f, 5.59f)
                    path.i(12.0f, 20.0f)
                    path.j(8.0f, -8.0f)
                    path.j(-8.0f, -8.0f)
                    path.c()
                    h0.c_2.a(builder, path.l, fill)
                    arrowIcon = builder.b()
                    j4.a.l = arrowIcon
                }
                F.n0_2.a(arrowIcon, "Open app settings", null, colors.content, composer, 48, 4)
            }
            composer.p(false)
            composer.p(true)
            composer.Q(217508897)
            if (showAction) {
                composer.Q(217510609)
                val onAction = this.onAction
                val inputsChanged = composer.f(onAction) or composer.f(finding)
                var onClick: Any? = composer.G()
                // The click lambda is rebuilt only when onAction or finding changed, or when the
                // slot still holds the empty sentinel. Otherwise the cached instance is reused.
                if (inputsChanged || onClick == I.l_2.a) {
                    onClick = FindingActionClick(onAction, finding)
                    composer.a0(onClick)
                }
                composer.p(false)
                // Both buttons fill the width with 16 units of horizontal padding.
                F.Z0_2.b(onClick as Function0<*>,
                    androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding, 4),
                    false, null, null, null, null, null, null, FindingCardButtons.actionContent, composer, 805306416, 508)
            }
            composer.p(false)
            // The settings button needs both a package name and a callback. If either is null, it
            // is hidden.
            if (pkg != null) {
                val onOpenSettings = this.onOpenSettings
                if (onOpenSettings != null) {
                    F.Z0_2.f(onOpenSettings,
                        androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding, 4),
                        false, null, null, null, null, null, null, FindingCardButtons.settingsContent, composer, 805306416, 508)
                }
            }
        }
        return U3.A_2.a
    }
}
