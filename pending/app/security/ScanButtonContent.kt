package app.security

import F.I1_2
import F.U0_2

import com.google.android.gms.internal.measurement.z2_2

import java.util.Locale

class ScanButtonContent(
    val state: I.c0_2<*>,
    val kind: Int,
) : h4.e_2<Any?, Any?, Any?, Any?> {
    /**
     * Chooses content by kind. 0 shows the sign-in label, 1 shows the scan button label, and any
     * other value shows a progress column with the current check. It always returns the shared
     * unit value.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.kind) {
            0 -> {
                val composer = p2 as I.p_2
                // Skip when nothing changed and the composer allows skipping
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    I1_2.b(if (this.state.value as Boolean) "Signing in\u2026" else "Sign in", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                val composer = p2 as I.p_2
                // The skip test masks with 0x11 and compares to 16, so it passes only when bit
                // 0x10 is set and bit 0x01 is clear.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // A null result shows "Start Scan"; any non-null result switches the label to
                    // "Scan Again".
                    I1_2.b(if ((this.state.value as ScanUiState).result == null) "Start Scan" else "Scan Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                val composer = p2 as I.p_2
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = U.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 24f, 1)
                    val columnPolicy = r.s_2.a(r.k_2.c, U.b_2.x, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = U.a.d(composer, columnModifier)
                    val nodeConstructor = s0.i_2.b
                    // Emit the column layout node
                    composer.U()
                    // When O is set, a new node is inserted through the constructor; otherwise the
                    // existing node is reused in place.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.d0()
                    }
                    I.d_2.R(composer, s0.i_2.e, columnPolicy)
                    I.d_2.R(composer, s0.i_2.d, localMap)
                    val setKeyHash = s0.i_2.f
                    // The key hash is written only on insert or when the stored slot differs, so
                    // unchanged recompositions skip the update.
                    if (composer.O || composer.G() != keyHash) {
                        z2_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    I.d_2.R(composer, s0.i_2.c, materialized)
                    U0_2.a(null, 0L, 0.0f, 0L, 0, composer, 0)
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 12f))
                    val currentCheck = (this.state.value as ScanUiState).currentCheck
                    // A check named FULL_SCREEN_AD becomes "full screen ad". Locale.ROOT keeps the
                    // lowercasing independent of the device language. A null check falls back to
                    // "Scanning…".
                    val simpleText = currentCheck?.name?.let { p4.n_2.O(it, '_', ' ').lowercase(Locale.ROOT) }
                        ?: "Scanning\u2026"
                    I1_2.b(simpleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // This closes the node opened by U above, so the two calls must stay paired.
                    composer.p(true)
                }
            }
        }
        return U3.A_2.a
    }
}
