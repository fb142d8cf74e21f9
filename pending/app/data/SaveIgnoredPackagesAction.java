package app.data;

import java.util.Set;

/**
 * Adds the package to the newline-separated ignore list or removes it from the list.
 */
public final class SaveIgnoredPackagesAction extends a4.i_2 implements h4.d_2 {
    public final boolean enabled;
    public final String rawPackages;
    public Object scope;

    public SaveIgnoredPackagesAction(boolean enabled, String rawPackages, Y3.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.rawPackages = rawPackages;
    }

    @Override
    public final Y3.d_2 h(Y3.d_2 completion, Object scope) {
        SaveIgnoredPackagesAction action = new SaveIgnoredPackagesAction(this.enabled, this.rawPackages, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        j1.b_2 store = (j1.b_2) prefs;
        SaveIgnoredPackagesAction action = (SaveIgnoredPackagesAction) h((Y3.d_2) completion, store);
        U3.A_2 unit = U3.A_2.a;
        action.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        U3.a.e(result);
        j1.b_2 prefs = (j1.b_2) this.scope;
        j1.d_2 ignoredPackagesKey = PrefKeys.ignoredPackagesKey;
        // A missing value is treated as an empty set.
        String current = (String) prefs.c(ignoredPackagesKey);
        Set packages;
        if (current != null) {
            // Splits the stored value into lines and keeps only the non-blank ones, so empty lines
            // are dropped.
            o4.g_2 lines = p4.g_2.i0(current);
            NotBlankCheck filter = NotBlankCheck.INSTANCE;
            packages = o4.j_2.J0(new o4.f_2(lines, true, filter));
        } else {
            packages = null;
        }
        if (packages == null) {
            packages = V3.w_2.l;
        }
        boolean enabled = this.enabled;
        String rawPackages = this.rawPackages;
        String result2;
        if (enabled) {
            // Adding as a set means a duplicate package name is stored only once.
            java.util.Collection added = V3.D.r0(packages, rawPackages);
            Iterable modified = (Iterable) V3.l_2.B0(added);
            result2 = V3.l_2.u0(modified, "\n", null, null, null, 62);
        } else {
            // Removing a name that is not in the list leaves the list unchanged.
            java.util.Collection removed = V3.D.p0(packages, rawPackages);
            Iterable modified = (Iterable) V3.l_2.B0(removed);
            result2 = V3.l_2.u0(modified, "\n", null, null, null, 62);
        }
        // An empty set is stored as an empty string, not as a removed key.
        prefs.e(ignoredPackagesKey, result2);
        return U3.A_2.a;
    }
}
