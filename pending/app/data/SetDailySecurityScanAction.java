package app.data;

/**
 * Stores the daily security scan switch.
 */
public final class SetDailySecurityScanAction extends a4.i_2 implements h4.d_2 {
    public final boolean enabled;
    public Object scope;

    public SetDailySecurityScanAction(boolean enabled, Y3.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Y3.d_2 h(Y3.d_2 completion, Object scope) {
        SetDailySecurityScanAction action = new SetDailySecurityScanAction(this.enabled, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        j1.b_2 store = (j1.b_2) prefs;
        SetDailySecurityScanAction action = (SetDailySecurityScanAction) h((Y3.d_2) completion, store);
        U3.A_2 unit = U3.A_2.a;
        action.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        U3.a.e(result);
        j1.b_2 prefs = (j1.b_2) this.scope;
        j1.d_2 onboardingComplete = PrefKeys.onboardingCompleteKey;
        prefs.d(PrefKeys.dailySecurityScanKey, Boolean.valueOf(this.enabled));
        return U3.A_2.a;
    }
}
