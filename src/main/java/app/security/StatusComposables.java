/*
 * Creates three shared composable lambdas once, at class initialisation. supportTitle and
 * backButton are read by the default branch and the kind 2 icon button of ComposeSectionLambda.
 */
package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StatusComposables {

    public static final ComposableLambda supportTitle;

    public static final ComposableLambda backButton;

    public static final ComposableLambda paddingContent;

    static {
        supportTitle = ComposableLambdaKt.composableLambdaInstance(-424917013, false, StaticLabelLambda.supportTitle);
        // Wraps StaticLabelLambda kind 5, which draws the same arrow as
        // ScreenComposables.backButton.
        backButton = ComposableLambdaKt.composableLambdaInstance(980880300, false, StaticLabelLambda.backButtonDefault);
        paddingContent = ComposableLambdaKt.composableLambdaInstance(1282190266, false, FixedContentLambda.PaddingContent);
    }
}
