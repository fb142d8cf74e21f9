/*
 * Replays one of five screen calls from stored arguments, chosen by kind. Kinds 0, 1, 3 and the
 * default branch read first as padding, second as an action and third as the view model their
 * screen needs. Kind 2 reads them as two strings and a Modifier for StatRow. Each branch sets bit
 * 0 of the stored changed flags before updateChangedFlags, so the replayed call is forced to run.
 * The fields are untyped, so a mismatch between kind and stored objects throws ClassCastException
 * only when invoke runs.
 */
package app.security;
import app.screens.AlertHistoryScreenKt;
import app.screens.PaywallScreenKt;
import app.screens.DashboardScreenKt;
import app.screens.OnboardingScreenKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

public final class MultiScreenLambda implements Function2 {

    /**
     * 0 alert history, 1 dashboard, 2 stat row, 3 onboarding, any other value paywall.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final int changedFlags;

    /**
     * Arguments come with changedFlags before kind, unlike the field order.
     */
    public MultiScreenLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                AlertsViewModel viewModel = (AlertsViewModel) this.third;
                AlertHistoryScreenKt.AlertHistoryScreen((PaddingValues) this.first, onBack, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.third;
                DashboardScreenKt.DashboardScreen((PaddingValues) this.first, onBack, dashboardViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 2 differs from the others: it takes two strings and a Modifier instead
                // of padding, an action and a view model.
                DashboardScreenKt.StatRow((String) this.first, (String) this.second, (Modifier) this.third, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                OnboardingViewModel viewModel = (OnboardingViewModel) this.third;
                OnboardingScreenKt.OnboardingScreen((PaddingValues) this.first, onBack, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and any other unmatched value; the third object must then be a
            // PaywallViewModel.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 onBack = (Function0) this.second;
                PaywallViewModel viewModel = (PaywallViewModel) this.third;
                PaywallScreenKt.PaywallScreen((PaddingValues) this.first, onBack, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
