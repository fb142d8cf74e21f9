/*
 * Creates thirteen shared composable lambdas once, when the class is first initialised, and
 * exposes them as constants for screens and ComposeSectionLambda to pass as content. Two of them
 * wrap StaticLabelLambda singletons: the scan title text and the back arrow icon. The rest wrap
 * FixedContentLambda values. Each composableLambdaInstance call gets its own integer key and has
 * tracked set to false.
 */
package app.security;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {

    /**
     * Bar title in ComposeSectionLambda kind 1; wraps StaticLabelLambda kind 2, the device
     * security scan text.
     */
    public static final ComposableLambda deviceScanTitle;

    /**
     * Icon content of the kind 0 IconButton in ComposeSectionLambda; wraps StaticLabelLambda kind
     * 3, the auto-mirrored back arrow.
     */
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
        // Fields are set in declaration order. Referencing the StaticLabelLambda and
        // FixedContentLambda fields first initialises those classes, so their singletons already
        // exist here.
        deviceScanTitle = ComposableLambdaKt.composableLambdaInstance(1486648071, false, StaticLabelLambda.deviceScan);
        backButton = ComposableLambdaKt.composableLambdaInstance(-572719160, false, StaticLabelLambda.backButton);
        upgradeButton = ComposableLambdaKt.composableLambdaInstance(-1999809867, false, FixedContentLambda.UpgradeButton);
        explanationItem = ComposableLambdaKt.composableLambdaInstance(-688974398, false, FixedContentLambda.ExplanationItem);
        scanDescriptionItem = ComposableLambdaKt.composableLambdaInstance(974831979, false, FixedContentLambda.ScanDescriptionItem);
        scanAgainButton = ComposableLambdaKt.composableLambdaInstance(1866666505, false, FixedContentLambda.ScanAgainButton);
        clearButton = ComposableLambdaKt.composableLambdaInstance(1912876314, false, FixedContentLambda.ClearButton);
        spacerItem = ComposableLambdaKt.composableLambdaInstance(-1344986680, false, FixedContentLambda.SpacerItem);
        openSettingsButton = ComposableLambdaKt.composableLambdaInstance(-1774118079, false, FixedContentLambda.OpenSettingsButton);
        notNowButton = ComposableLambdaKt.composableLambdaInstance(129545599, false, FixedContentLambda.NotNowButton);
        fixButton = ComposableLambdaKt.composableLambdaInstance(-1824669522, false, FixedContentLambda.FixButton);
        ignoreAppButton = ComposableLambdaKt.composableLambdaInstance(1688463893, false, FixedContentLambda.IgnoreAppButton);
        restoreButton = ComposableLambdaKt.composableLambdaInstance(-1413478872, false, FixedContentLambda.RestoreButton);
    }
}
