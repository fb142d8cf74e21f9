package app.security;

import app.data.ScanHistoryEntry;

import java.util.Set;

/**
 * One class serves three content callbacks, chosen by kind. Kind 0 takes a ScanHistoryEntry and a
 * callback, kind 1 takes a Set and a callback, and any other kind takes a padding value and a
 * ContentViewModel.
 */
public final class ScreenContentLambda implements h4.d_2 {

    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final int changedFlags;

    public ScreenContentLambda(int changedFlags, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        I.p_2 composer = (I.p_2) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                changed.intValue();
                // The stored changed flags get bit 1 forced on before being passed on. The
                // incoming Integer is only unboxed, so a null argument throws here.
                int flags = I.d_2.V(this.changedFlags | 1);
                L2.h_2.J((ScanHistoryEntry) this.primary, (h4.b_2) this.secondary, composer, flags);
                return U3.A_2.a;
            }
            case 1: {
                changed.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                L2.h_2.K((Set) this.primary, (h4.b_2) this.secondary, composer, flags);
                return U3.A_2.a;
            }
            default: {
                changed.getClass();
                int flags = I.d_2.V(this.changedFlags | 1);
                N1.w_2.f((r.K_2) this.primary, (ContentViewModel) this.secondary, composer, flags);
                return U3.A_2.a;
            }
        }
    }
}
