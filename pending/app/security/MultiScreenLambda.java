package app.security;

import kotlin.jvm.functions.Function0;

/**
 * Screen entry callbacks chosen by kind. Most kinds take padding, an onBack action and a view
 * model, and each kind forwards to a different screen function.
 */
public final class MultiScreenLambda implements h4.d_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final int changedFlags;

    public MultiScreenLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                // Every branch forces bit 1 on in the stored flags. The incoming Integer is only
                // checked for null.
                int flags = I.d_2.V(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                ThreatAlertsViewModel viewModel = (ThreatAlertsViewModel) this.third;
                f3.b_2.b((r.K_2) this.first, onBack, viewModel, composer, flags);
                return U3.A_2.a;
            }
            case 1: {
                int flags = I.d_2.V(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.third;
                j4.a.h((r.K_2) this.first, onBack, dashboardViewModel, composer, flags);
                return U3.A_2.a;
            }
            case 2: {
                int flags = I.d_2.V(this.changedFlags | 1);
                // Kind 2 differs from the others: it takes two strings and a U.o_2 value instead
                // of padding, an action and a view model.
                j4.a.l((String) this.first, (String) this.second, (U.o_2) this.third, composer, flags);
                return U3.A_2.a;
            }
            case 3: {
                int flags = I.d_2.V(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                PanelViewModel viewModel = (PanelViewModel) this.third;
                k0.c_2.b((r.K_2) this.first, onBack, viewModel, composer, flags);
                return U3.A_2.a;
            }
            default: {
                int flags = I.d_2.V(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                PageViewModel viewModel = (PageViewModel) this.third;
                J2.a.I((r.K_2) this.first, onBack, viewModel, composer, flags);
                return U3.A_2.a;
            }
        }
    }
}
