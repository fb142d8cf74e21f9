/*
 * When invoked, runs one navigation step on a NavController, chosen by the kind given at
 * construction. Kinds 0 and 3 open the security-scan and dashboard routes, 1 opens "paywall", and
 * 2, 4 and 5 pop the back stack. Any other kind also opens "paywall".
 */
package app.navigation;

import app.scan.StatelessCallback;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navigator;

    public NavigationAction(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, the value a Kotlin Function0 that returns nothing
        // must give. For example, kind 7 falls to the default branch and navigates to "paywall".
        switch (this.kind) {
            case 0:
                this.navigator.navigate(SecurityScan.securityScan.route);
                return Unit.INSTANCE;
            case 1:
                this.navigator.navigate("paywall");
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                // Unlike the other routes, the dashboard route carries navigation options built by
                // StatelessCallback kind 6 (pop the onboarding route).
                this.navigator.navigate(Dashboard.dashboard.route, NavOptionsBuilderKt.navOptions((Function1) new StatelessCallback(6)));
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.navigate("paywall");
                return Unit.INSTANCE;
        }
    }
}
