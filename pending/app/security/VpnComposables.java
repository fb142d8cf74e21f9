package app.security;

/**
 * Holds the fixed content lambdas for the VPN screen, each paired with its own integer key.
 */
public abstract class VpnComposables {

    public static final Q.a premiumButton;

    public static final Q.a swipeDismissContent;

    static {
        ScreenContent2 screenContent2 = ScreenContent2.PremiumButton;
        premiumButton = new Q.a(76333967, screenContent2, false);
        ScreenContent2 screenContent22 = ScreenContent2.SwipeDismissContent;
        swipeDismissContent = new Q.a(-1322359333, screenContent22, false);
    }
}
