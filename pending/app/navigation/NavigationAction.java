package app.navigation;

import U3.A_2;

import app.scan.ScanOptions;

import kotlin.jvm.functions.Function0;

import v1.z_2;

/**
 * One lambda class serves several navigation actions, chosen by kind; kinds above 5 fall through
 * to the paywall route.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final z_2 navigator;

    public NavigationAction(z_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                z_2 nav = this.navigator;
                // The trailing 6 and 4 are flags telling z_2.l which optional arguments were left
                // at their defaults.
                z_2.l(nav, SecurityScan.securityScan.route, null, 6);
                return A_2.a;
            case 1:
                z_2.l(this.navigator, "paywall", null, 6);
                return A_2.a;
            case 2:
                // Kinds 2, 4 and 5 all perform the same back action on the navigator.
                this.navigator.m();
                return A_2.a;
            case 3:
                z_2 dashboardNav = this.navigator;
                // Unlike the other routes, the dashboard route carries a ScanOptions argument, so
                // the flag differs (4, not 6).
                z_2.l(dashboardNav, Dashboard.dashboard.route, k0.c_2.H(new ScanOptions(6)), 4);
                return A_2.a;
            case 4:
                this.navigator.m();
                return A_2.a;
            case 5:
                this.navigator.m();
                return A_2.a;
            default:
                z_2 paywallNav = this.navigator;
                z_2.l(paywallNav, "paywall", null, 6);
                return A_2.a;
        }
    }
}
