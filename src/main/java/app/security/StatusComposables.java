package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the fixed content for the support screen. Its back icon uses the kind-5 label, not the
 * kind-3 one.
 */
public abstract class StatusComposables {

    public static final ComposableLambda supportTitle;

    public static final ComposableLambda backButton;

    public static final ComposableLambda paddingContent;

    static {
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.supportTitle;
        supportTitle = ComposableLambdaKt.composableLambdaInstance(-424917013, false, staticLabelLambda);
        StaticLabelLambda staticLabelLambda2 = StaticLabelLambda.backButtonDefault;
        backButton = ComposableLambdaKt.composableLambdaInstance(980880300, false, staticLabelLambda2);
        ScreenContent2 screenContent2 = ScreenContent2.PaddingContent;
        paddingContent = ComposableLambdaKt.composableLambdaInstance(1282190266, false, screenContent2);
    }
}
