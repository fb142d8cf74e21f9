package app.security;

import app.data.SecurityFinding;

import kotlin.jvm.functions.Function0;

/**
 * A content callback that forwards a finding, two actions and a callback, together with both flag
 * values, to L2.h_2.G.
 */
public final class ContentWithDefaults implements h4.d_2 {

    public final SecurityFinding finding;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final h4.b_2 callback;

    public final int changedFlags;

    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).getClass();
        int flags = I.d_2.V(this.changedFlags | 1);
        h4.b_2 callback = this.callback;
        // defaultFlags is passed through unchanged. Only changedFlags gets bit 1 forced on.
        int defaultFlags = this.defaultFlags;
        L2.h_2.G(this.finding, this.firstAction, this.secondAction, callback, composer, flags, defaultFlags);
        return U3.A_2.a;
    }

    public ContentWithDefaults(SecurityFinding finding, Function0 firstAction, Function0 secondAction, h4.b_2 callback, int changedFlags, int defaultFlags) {
        this.finding = finding;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
