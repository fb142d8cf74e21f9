package app.security;

import app.data.CheckCategory;

import java.util.List;

/**
 * A content callback that forwards the category, the item list and three callbacks to L2.h_2.H.
 */
public final class FixedStateContent implements h4.d_2 {

    public final int changedFlags;

    public final CheckCategory category;

    public final List items;

    public final h4.b_2 firstCallback;

    public final h4.b_2 secondCallback;

    public final h4.b_2 thirdCallback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is forced on in the stored flags. The incoming Integer is unboxed only so that
        // null fails early.
        int flags = I.d_2.V(this.changedFlags | 1);
        L2.h_2.H(this.category, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, composer, flags);
        return U3.A_2.a;
    }

    public FixedStateContent(CheckCategory category, List items, h4.b_2 firstCallback, h4.b_2 secondCallback, h4.b_2 thirdCallback, int changedFlags) {
        this.category = category;
        this.items = items;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changedFlags = changedFlags;
    }
}
