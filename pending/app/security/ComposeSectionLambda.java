package app.security;

import F.O1_2;
import F.P1_2;
import F.Z0_2;

import kotlin.jvm.functions.Function0;

/**
 * The app-bar pieces, chosen by kind. Kinds 0 and 2 draw a back icon button, kind 1 draws the scan
 * title bar, and any other kind draws the support title bar.
 */
public final class ComposeSectionLambda implements h4.d_2 {

    public final int kind;

    public final Function0 onBack;

    public ComposeSectionLambda(Function0 onBack, int kind) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 onBack = this.onBack;
        U3.A_2 unit = U3.A_2.a;
        switch (this.kind) {
            case 0: {
                I.p_2 composer = (I.p_2) obj;
                // When the low two bits of the changed value equal 2 and composer.x() holds,
                // nothing is drawn and composer.L() runs instead. Each kind uses the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Q.a icon = ScreenComposables.backButton;
                    Z0_2.e(this.onBack, null, false, null, null, icon, composer, 196608);
                }
                return unit;
            }
            case 1: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // A kind-0 lambda is nested as the navigation icon, so its back button calls
                    // the same onBack.
                    F.v_2.b(ScreenComposables.deviceScanTitle, null, Q.f_2.b(614237509, new ComposeSectionLambda(onBack, 0), composer), null, 0.0f, null, null, composer, 390, 250);
                }
                return unit;
            }
            case 2: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Q.a icon = StatusComposables.backButton;
                    Z0_2.e(this.onBack, null, false, null, null, icon, composer, 196608);
                }
                return unit;
            }
            default: {
                I.p_2 composer = (I.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Q.a title = StatusComposables.supportTitle;
                    // A kind-2 lambda is nested here, so this bar's back icon also calls onBack.
                    Q.a navigationIcon = Q.f_2.b(-1748095959, new ComposeSectionLambda(onBack, 2), composer);
                    float defaultValue = P1_2.a;
                    long containerColor = b0.J_2.d(4278849293L);
                    long titleColor = b0.u_2.c;
                    long navigationIconColor = b0.J_2.d(4284081063L);
                    long actionColor = b0.u_2.g;
                    O1_2 defaults = P1_2.a((F.S_2) composer.k(F.U_2.a));
                    // A value of 16 marks an unset color; the theme default is used instead.
                    long resolvedContainer = containerColor == 16L ? defaults.a : containerColor;
                    long resolvedScrolled;
                    // The scrolled color takes actionColor when it is set and otherwise falls back
                    // to defaults.b.
                    if (actionColor != 16L) {
                        resolvedScrolled = actionColor;
                    } else {
                        resolvedScrolled = defaults.b;
                    }
                    long resolvedNavigationIcon = navigationIconColor == 16L ? defaults.c : navigationIconColor;
                    long resolvedTitle = titleColor == 16L ? defaults.d : titleColor;
                    long resolvedAction = actionColor != 16L ? actionColor : defaults.e;
                    F.v_2.b(title, null, navigationIcon, null, 0.0f, null, new O1_2(resolvedContainer, resolvedScrolled, resolvedNavigationIcon, resolvedTitle, resolvedAction), composer, 390, 186);
                }
                return unit;
            }
        }
    }
}
