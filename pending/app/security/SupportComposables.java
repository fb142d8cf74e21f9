package app.security;

/**
 * Holds the fixed content for location and scan actions. Only the location title is a static
 * label; the others come from ScreenContent2.
 */
public abstract class SupportComposables {

    public static final Q.a changeLocationButton;

    public static final Q.a securityScanButton;

    public static final Q.a closeButton;

    public static final Q.a chooseLocationTitle;

    public static final Q.a automaticModeButton;

    static {
        ScreenContent2 screenContent2 = ScreenContent2.ChangeLocationButton;
        changeLocationButton = new Q.a(172617898, screenContent2, false);
        ScreenContent2 screenContent22 = ScreenContent2.SecurityScanButton;
        securityScanButton = new Q.a(-378267114, screenContent22, false);
        ScreenContent2 screenContent23 = ScreenContent2.CloseButton;
        closeButton = new Q.a(-924826810, screenContent23, false);
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.chooseLocation;
        chooseLocationTitle = new Q.a(1231870669, staticLabelLambda, false);
        ScreenContent2 screenContent24 = ScreenContent2.AutomaticModeButton;
        automaticModeButton = new Q.a(1751544257, screenContent24, false);
    }
}
