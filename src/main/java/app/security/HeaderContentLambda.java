/*
 * Replays a SecurityScanScreen call with the two actions, padding and view model it stored. invoke
 * unboxes and ignores its integer argument, sets bit 0 of the stored changed flags so the call is
 * forced to run, and passes the result of updateChangedFlags with the composer.
 */
package app.security;
import app.screens.SecurityScanScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/**
 * A content callback that forwards two actions, the padding and the view model to the security
 * scan screen.
 */
public final class HeaderContentLambda implements Function2 {

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final PaddingValues padding;

    /**
     * Passed on by reference, so the replayed screen reads the same view model instance as the
     * first call.
     */
    public final SecurityScanViewModel viewModel;

    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SecurityScanScreenKt.SecurityScanScreen(this.firstAction, this.secondAction, this.padding, this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }

    public HeaderContentLambda(Function0 firstAction, Function0 secondAction, PaddingValues padding, SecurityScanViewModel viewModel, int changedFlags) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.padding = padding;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }
}
