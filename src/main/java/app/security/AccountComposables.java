/*
 * Creates four shared composable lambdas once, when the class is first initialised, and exposes
 * them as constants. Three of them wrap FixedContentLambda values. accountEmailLabel wraps the
 * StaticLabelLambda kind 1 singleton, which draws the fixed account email text. Each
 * composableLambdaInstance call gets its own integer key and has tracked set to false.
 */
package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountComposables {

    public static final ComposableLambda protectionsCard;

    public static final ComposableLambda startTrialButton;

    public static final ComposableLambda restorePurchasesButton;

    public static final ComposableLambda accountEmailLabel;

    static {
        protectionsCard = ComposableLambdaKt.composableLambdaInstance(2101634554, false, FixedContentLambda.ProtectionsCard);
        startTrialButton = ComposableLambdaKt.composableLambdaInstance(-657658564, false, FixedContentLambda.StartTrialButton);
        restorePurchasesButton = ComposableLambdaKt.composableLambdaInstance(-249454086, false, FixedContentLambda.RestorePurchasesButton);
        accountEmailLabel = ComposableLambdaKt.composableLambdaInstance(-1554848686, false, StaticLabelLambda.accountEmail);
    }
}
