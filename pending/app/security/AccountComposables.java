package app.security;

/**
 * Holds the fixed content lambdas for the account screen. Each is keyed by its own integer.
 */
public abstract class AccountComposables {

    public static final Q.a protectionsCard;

    public static final Q.a startTrialButton;

    public static final Q.a restorePurchasesButton;

    public static final Q.a accountEmailLabel;

    static {
        ScreenContent2 screenContent2 = ScreenContent2.ProtectionsCard;
        protectionsCard = new Q.a(2101634554, screenContent2, false);
        ScreenContent2 screenContent22 = ScreenContent2.StartTrialButton;
        startTrialButton = new Q.a(-657658564, screenContent22, false);
        ScreenContent2 screenContent23 = ScreenContent2.RestorePurchasesButton;
        restorePurchasesButton = new Q.a(-249454086, screenContent23, false);
        // Unlike the buttons, the email label reuses the shared kind-1 StaticLabelLambda.
        StaticLabelLambda staticLabelLambda = StaticLabelLambda.accountEmail;
        accountEmailLabel = new Q.a(-1554848686, staticLabelLambda, false);
    }
}
