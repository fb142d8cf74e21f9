package app.security;

/**
 * Holds the fixed content for the support screen. Its back icon uses the kind-5 label, not the
 * kind-3 one.
 */
public abstract class StatusComposables {

    public static final Q.a supportTitle;

    public static final Q.a backButton;

    public static final Q.a paddingContent;

    static {
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.supportTitle;
        supportTitle = new Q.a(-424917013, staticLabelLambda, false);
        StaticLabelLambda staticLabelLambda2 = StaticLabelLambda.backButtonDefault;
        backButton = new Q.a(980880300, staticLabelLambda2, false);
        ScreenContent2 screenContent2 = ScreenContent2.PaddingContent;
        paddingContent = new Q.a(1282190266, screenContent2, false);
    }
}
