package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the fixed content lambdas for the device scan screen. The title and back icon reuse shared
 * StaticLabelLambda instances.
 */
public abstract class ScreenComposables {

    public static final ComposableLambda deviceScanTitle;

    public static final ComposableLambda backButton;

    public static final ComposableLambda upgradeButton;

    public static final ComposableLambda explanationItem;

    public static final ComposableLambda scanDescriptionItem;

    public static final ComposableLambda scanAgainButton;

    public static final ComposableLambda clearButton;

    public static final ComposableLambda spacerItem;

    public static final ComposableLambda openSettingsButton;

    public static final ComposableLambda notNowButton;

    public static final ComposableLambda fixButton;

    public static final ComposableLambda ignoreAppButton;

    public static final ComposableLambda restoreButton;

    static {
        // These keys must stay the same across builds for each slot. Changing one gives that slot
        // a different identity.
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.deviceScan;
        deviceScanTitle = ComposableLambdaKt.composableLambdaInstance(1486648071, false, staticLabelLambda);
        StaticLabelLambda staticLabelLambda2 = StaticLabelLambda.backButton;
        backButton = ComposableLambdaKt.composableLambdaInstance(-572719160, false, staticLabelLambda2);
        ScreenContent2 screenContent2 = ScreenContent2.UpgradeButton;
        upgradeButton = ComposableLambdaKt.composableLambdaInstance(-1999809867, false, screenContent2);
        ScreenContent2 screenContent22 = ScreenContent2.ExplanationItem;
        explanationItem = ComposableLambdaKt.composableLambdaInstance(-688974398, false, screenContent22);
        ScreenContent2 screenContent23 = ScreenContent2.ScanDescriptionItem;
        scanDescriptionItem = ComposableLambdaKt.composableLambdaInstance(974831979, false, screenContent23);
        ScreenContent2 screenContent24 = ScreenContent2.ScanAgainButton;
        scanAgainButton = ComposableLambdaKt.composableLambdaInstance(1866666505, false, screenContent24);
        ScreenContent2 screenContent25 = ScreenContent2.ClearButton;
        clearButton = ComposableLambdaKt.composableLambdaInstance(1912876314, false, screenContent25);
        ScreenContent2 screenContent26 = ScreenContent2.SpacerItem;
        spacerItem = ComposableLambdaKt.composableLambdaInstance(-1344986680, false, screenContent26);
        ScreenContent2 screenContent27 = ScreenContent2.OpenSettingsButton;
        openSettingsButton = ComposableLambdaKt.composableLambdaInstance(-1774118079, false, screenContent27);
        ScreenContent2 screenContent28 = ScreenContent2.NotNowButton;
        notNowButton = ComposableLambdaKt.composableLambdaInstance(129545599, false, screenContent28);
        ScreenContent2 screenContent29 = ScreenContent2.FixButton;
        fixButton = ComposableLambdaKt.composableLambdaInstance(-1824669522, false, screenContent29);
        ScreenContent2 screenContent210 = ScreenContent2.IgnoreAppButton;
        ignoreAppButton = ComposableLambdaKt.composableLambdaInstance(1688463893, false, screenContent210);
        ScreenContent2 screenContent211 = ScreenContent2.RestoreButton;
        restoreButton = ComposableLambdaKt.composableLambdaInstance(-1413478872, false, screenContent211);
    }
}
