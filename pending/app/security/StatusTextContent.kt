package app.security

import F.I1_2
import F.Z0_2

/**
 * Kind 0 draws the text itself with 16 of padding. Any other kind wraps that same text in a card,
 * passing a kind-0 instance as the card body.
 */
class StatusTextContent(val text: String, val kind: Int) : h4.e_2 {

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val cardScope = item as r.v_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.g(U.l_2.a, 16)
                    val textColor = (composerImpl.k(F.U_2.a) as F.S_2).z
                    I1_2.b(text, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131064)
                }
            }

            else -> {
                val itemScope = item as s.c_2
                val composerImpl = composer as I.p_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.x()) {
                    composerImpl.L()
                } else {
                    // Both the card colour and the inner content come from the theme at
                    // composition time, so a theme change recomposes them together.
                    Z0_2.c(null, null, Z0_2.h((composerImpl.k(F.U_2.a) as F.S_2).y, composerImpl), null, null, Q.f_2.b(563945044, StatusTextContent(text, 0), composerImpl), composerImpl, 196608, 27)
                }
            }
        }
        return U3.A_2.a
    }
}
