package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the fixed content for location and scan actions. Only the location title is a static
 * label; the others come from ScreenContent2.
 */
public abstract class SupportComposables {

    public static final ComposableLambda changeLocationButton;

    public static final ComposableLambda securityScanButton;

    public static final ComposableLambda closeButton;

    public static final ComposableLambda chooseLocationTitle;

    public static final ComposableLambda automaticModeButton;

    static {
        ScreenContent2 screenContent2 = ScreenContent2.ChangeLocationButton;
        changeLocationButton = ComposableLambdaKt.composableLambdaInstance(172617898, false, screenContent2);
        ScreenContent2 screenContent22 = ScreenContent2.SecurityScanButton;
        securityScanButton = ComposableLambdaKt.composableLambdaInstance(-378267114, false, screenContent22);
        ScreenContent2 screenContent23 = ScreenContent2.CloseButton;
        closeButton = ComposableLambdaKt.composableLambdaInstance(-924826810, false, screenContent23);
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.chooseLocation;
        chooseLocationTitle = ComposableLambdaKt.composableLambdaInstance(1231870669, false, staticLabelLambda);
        ScreenContent2 screenContent24 = ScreenContent2.AutomaticModeButton;
        automaticModeButton = ComposableLambdaKt.composableLambdaInstance(1751544257, false, screenContent24);
    }
}
