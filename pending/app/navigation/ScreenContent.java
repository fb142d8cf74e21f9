package app.navigation;

import U3.A_2;

/**
 * Composable wrapper that re-invokes the target with the caller's changed flags forced to include
 * bit 1.
 */
public final class ScreenContent implements h4.d_2 {
    public final int changed;

    public ScreenContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 forces the callee to treat its input as changed; for example, changed 4 is
        // passed as 5.
        Q4.d_2.d(I.d_2.V(this.changed | 1), composer);
        return A_2.a;
    }
}
