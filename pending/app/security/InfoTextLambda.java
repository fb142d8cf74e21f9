package app.security;

import F.I1_2;

import app.scan.Remediation;

/**
 * Shows text from a Remediation: its title for kind 0, and its instruction for any other kind.
 */
public final class InfoTextLambda implements h4.d_2 {

    public final int kind;

    public final Remediation remediation;

    public InfoTextLambda(Remediation remediation, int kind) {
        this.kind = kind;
        this.remediation = remediation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I1_2.b(this.remediation.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return U3.A_2.a;
            }
            default: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The instruction text gets a size-limited modifier built with the value 360,
                    // plus a second modifier taken from the composer.
                    I1_2.b(this.remediation.instruction, V1.f_2.F(androidx.compose.foundation.layout.c_2.e(U.l_2.a, 0.0F, 360, 1), V1.f_2.z(composer)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                }
                return U3.A_2.a;
            }
        }
    }
}
