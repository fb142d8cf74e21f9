package app.data;

/**
 * Stores the given timestamp as the last-update preference.
 */
public final class SetLastUpdateAction extends a4.i_2 implements h4.d_2 {
    public final long timestamp;
    public Object scope;

    public SetLastUpdateAction(long timestamp, Y3.d_2 completion) {
        super(2, completion);
        this.timestamp = timestamp;
    }

    @Override
    public final Y3.d_2 h(Y3.d_2 completion, Object scope) {
        SetLastUpdateAction action = new SetLastUpdateAction(this.timestamp, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        j1.b_2 store = (j1.b_2) prefs;
        SetLastUpdateAction action = (SetLastUpdateAction) h((Y3.d_2) completion, store);
        U3.A_2 unit = U3.A_2.a;
        action.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        // Rethrows a failure result before anything is written.
        U3.a.e(result);
        j1.b_2 prefs = (j1.b_2) this.scope;
        j1.d_2 onboardingComplete = PrefKeys.onboardingCompleteKey;
        // Only the last-update key changes; the onboarding key read above is never used.
        prefs.d(PrefKeys.lastUpdateKey, Long.valueOf(this.timestamp));
        return U3.A_2.a;
    }
}
