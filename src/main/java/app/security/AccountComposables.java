package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the fixed content lambdas for the account screen. Each is keyed by its own integer.
 */
public abstract class AccountComposables {

    public static final ComposableLambda protectionsCard;

    public static final ComposableLambda startTrialButton;

    public static final ComposableLambda restorePurchasesButton;

    public static final ComposableLambda accountEmailLabel;

    static {
        ScreenContent2 screenContent2 = ScreenContent2.ProtectionsCard;
        protectionsCard = ComposableLambdaKt.composableLambdaInstance(2101634554, false, screenContent2);
        ScreenContent2 screenContent22 = ScreenContent2.StartTrialButton;
        startTrialButton = ComposableLambdaKt.composableLambdaInstance(-657658564, false, screenContent22);
        ScreenContent2 screenContent23 = ScreenContent2.RestorePurchasesButton;
        restorePurchasesButton = ComposableLambdaKt.composableLambdaInstance(-249454086, false, screenContent23);
        // Unlike the buttons, the email label reuses the shared kind-1 StaticLabelLambda.
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.accountEmail;
        accountEmailLabel = ComposableLambdaKt.composableLambdaInstance(-1554848686, false, staticLabelLambda);
    }
}
