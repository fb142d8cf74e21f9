package app.security;

import F.I1_2;

/**
 * Fixed labels and back icons, chosen by kind. The shared instances below cover kinds 0 to 5.
 */
public final class StaticLabelLambda implements h4.d_2 {

    public final int kind;
    public static final StaticLabelLambda chooseLocation = new StaticLabelLambda(0);
    public static final StaticLabelLambda accountEmail = new StaticLabelLambda(1);
    public static final StaticLabelLambda deviceScan = new StaticLabelLambda(2);
    public static final StaticLabelLambda backButton = new StaticLabelLambda(3);
    public static final StaticLabelLambda supportTitle = new StaticLabelLambda(4);
    public static final StaticLabelLambda backButtonDefault = new StaticLabelLambda(5);

    public StaticLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                I.p_2 composer = (I.p_2) obj;
                // When the low two bits of the changed value equal 2 and composer.x() holds,
                // composer.L() runs and no text is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I1_2.b("Choose VPN location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return U3.A_2.a;
            }
            case 1: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I1_2.b("Account email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return U3.A_2.a;
            }
            case 2: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I1_2.b("Device security scan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return U3.A_2.a;
            }
            case 3: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Kind 3 draws an icon whose description is "Back".
                    F.n0_2.a(f3.b_2.A(), "Back", null, 0L, composer, 48, 12);
                }
                return U3.A_2.a;
            }
            case 4: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I1_2.b("Acme Support", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return U3.A_2.a;
            }
            default: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Kind 5 draws the same back icon as kind 3.
                    F.n0_2.a(f3.b_2.A(), "Back", null, 0L, composer, 48, 12);
                }
                return U3.A_2.a;
            }
        }
    }
}
