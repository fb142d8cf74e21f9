/*
 * Creates five shared composable lambdas when the class is first initialised, and screens read
 * them as constant button and title content. Each one is built once with its own key and has
 * tracked set to false, so every read returns the same object.
 */
package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the fixed content for location and scan actions. Only the location title is a static
 * label; the others come from FixedContentLambda.
 */
public abstract class SupportComposables {

    public static final ComposableLambda changeLocationButton;

    public static final ComposableLambda securityScanButton;

    public static final ComposableLambda closeButton;

    public static final ComposableLambda chooseLocationTitle;

    public static final ComposableLambda automaticModeButton;

    static {
        changeLocationButton = ComposableLambdaKt.composableLambdaInstance(172617898, false, FixedContentLambda.ChangeLocationButton);
        securityScanButton = ComposableLambdaKt.composableLambdaInstance(-378267114, false, FixedContentLambda.SecurityScanButton);
        closeButton = ComposableLambdaKt.composableLambdaInstance(-924826810, false, FixedContentLambda.CloseButton);
        // Wraps StaticLabelLambda kind 0, which draws the location chooser title text.
        chooseLocationTitle = ComposableLambdaKt.composableLambdaInstance(1231870669, false, StaticLabelLambda.chooseLocation);
        automaticModeButton = ComposableLambdaKt.composableLambdaInstance(1751544257, false, FixedContentLambda.AutomaticModeButton);
    }
}
