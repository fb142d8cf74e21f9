/*
 * Replays a FindingDetail call from stored arguments. invoke takes the Composer, unboxes and
 * ignores its integer argument, and passes on the stored finding, both actions and the callback.
 * The stored changed flags get bit 0 set before updateChangedFlags, which in Compose's flag scheme
 * forces the call to run rather than skip. The default flags are passed through unchanged.
 */
package app.security;
import app.screens.SecurityScanPartsKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.SecurityFinding;

import kotlin.jvm.functions.Function0;

/**
 * A content callback that forwards a finding, two actions and a callback, together with both flag
 * values, to FindingDetail.
 */
public final class ContentWithDefaults implements Function2 {

    public final SecurityFinding finding;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function1 callback;

    /**
     * Changed flags of the original call; invoke sets bit 0 before converting them.
     */
    public final int changedFlags;

    /**
     * Forwarded to FindingDetail as is, unlike changedFlags.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SecurityScanPartsKt.FindingDetail(this.finding, this.firstAction, this.secondAction, this.callback, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public ContentWithDefaults(SecurityFinding finding, Function0 firstAction, Function0 secondAction, Function1 callback, int changedFlags, int defaultFlags) {
        this.finding = finding;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
