/*
 * Creates two shared composable lambdas once at class initialisation, a premium button and
 * swipe-to-dismiss content, each wrapping a FixedContentLambda value.
 */
package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VpnComposables {

    public static final ComposableLambda premiumButton;

    public static final ComposableLambda swipeDismissContent;

    static {
        premiumButton = ComposableLambdaKt.composableLambdaInstance(76333967, false, FixedContentLambda.PremiumButton);
        swipeDismissContent = ComposableLambdaKt.composableLambdaInstance(-1322359333, false, FixedContentLambda.SwipeDismissContent);
    }
}
