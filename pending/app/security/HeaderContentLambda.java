package app.security;

import kotlin.jvm.functions.Function0;

/**
 * A content callback that forwards two actions, the padding and the view model to L2.h_2.P.
 */
public final class HeaderContentLambda implements h4.d_2 {

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final r.K_2 padding;

    public final SecurityScanViewModel viewModel;

    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.p_2 composer = (I.p_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in the stored flags before they are passed. The incoming Integer is
        // only checked for null.
        int flags = I.d_2.V(this.changedFlags | 1);
        r.K_2 padding = this.padding;
        SecurityScanViewModel securityScanViewModel = this.viewModel;
        L2.h_2.P(this.firstAction, this.secondAction, padding, securityScanViewModel, composer, flags);
        return U3.A_2.a;
    }

    public HeaderContentLambda(Function0 firstAction, Function0 secondAction, r.K_2 padding, SecurityScanViewModel viewModel, int changedFlags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.padding = padding;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }
}
