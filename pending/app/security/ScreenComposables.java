package app.security;

/**
 * Holds the fixed content lambdas for the device scan screen. The title and back icon reuse shared
 * StaticLabelLambda instances.
 */
public abstract class ScreenComposables {

    public static final Q.a deviceScanTitle;

    public static final Q.a backButton;

    public static final Q.a upgradeButton;

    public static final Q.a explanationItem;

    public static final Q.a scanDescriptionItem;

    public static final Q.a scanAgainButton;

    public static final Q.a clearButton;

    public static final Q.a spacerItem;

    public static final Q.a openSettingsButton;

    public static final Q.a notNowButton;

    public static final Q.a fixButton;

    public static final Q.a ignoreAppButton;

    public static final Q.a restoreButton;

    static {
        // These keys must stay the same across builds for each slot. Changing one gives that slot
        // a different identity.
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.deviceScan;
        deviceScanTitle = new Q.a(1486648071, staticLabelLambda, false);
        StaticLabelLambda staticLabelLambda2 = StaticLabelLambda.backButton;
        backButton = new Q.a(-572719160, staticLabelLambda2, false);
        ScreenContent2 screenContent2 = ScreenContent2.UpgradeButton;
        upgradeButton = new Q.a(-1999809867, screenContent2, false);
        ScreenContent2 screenContent22 = ScreenContent2.ExplanationItem;
        explanationItem = new Q.a(-688974398, screenContent22, false);
        ScreenContent2 screenContent23 = ScreenContent2.ScanDescriptionItem;
        scanDescriptionItem = new Q.a(974831979, screenContent23, false);
        ScreenContent2 screenContent24 = ScreenContent2.ScanAgainButton;
        scanAgainButton = new Q.a(1866666505, screenContent24, false);
        ScreenContent2 screenContent25 = ScreenContent2.ClearButton;
        clearButton = new Q.a(1912876314, screenContent25, false);
        ScreenContent2 screenContent26 = ScreenContent2.SpacerItem;
        spacerItem = new Q.a(-1344986680, screenContent26, false);
        ScreenContent2 screenContent27 = ScreenContent2.OpenSettingsButton;
        openSettingsButton = new Q.a(-1774118079, screenContent27, false);
        ScreenContent2 screenContent28 = ScreenContent2.NotNowButton;
        notNowButton = new Q.a(129545599, screenContent28, false);
        ScreenContent2 screenContent29 = ScreenContent2.FixButton;
        fixButton = new Q.a(-1824669522, screenContent29, false);
        ScreenContent2 screenContent210 = ScreenContent2.IgnoreAppButton;
        ignoreAppButton = new Q.a(1688463893, screenContent210, false);
        ScreenContent2 screenContent211 = ScreenContent2.RestoreButton;
        restoreButton = new Q.a(-1413478872, screenContent211, false);
    }
}
