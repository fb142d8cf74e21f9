package app.data;

/**
 * Writes one boolean preference under the given key inside a preferences edit.
 */
public final class SetPrefBooleanAction extends a4.i_2 implements h4.d_2 {
    public final j1.d_2 key;
    public final boolean enabled;
    public Object scope;

    public SetPrefBooleanAction(j1.d_2 key, boolean enabled, Y3.d_2 completion) {
        super(2, completion);
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final Y3.d_2 h(Y3.d_2 completion, Object scope) {
        SetPrefBooleanAction action = new SetPrefBooleanAction(this.key, this.enabled, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        j1.b_2 store = (j1.b_2) prefs;
        SetPrefBooleanAction action = (SetPrefBooleanAction) h((Y3.d_2) completion, store);
        U3.A_2 unit = U3.A_2.a;
        action.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        U3.a.e(result);
        j1.b_2 prefs = (j1.b_2) this.scope;
        Boolean value = Boolean.valueOf(this.enabled);
        prefs.d(this.key, value);
        return U3.A_2.a;
    }
}
