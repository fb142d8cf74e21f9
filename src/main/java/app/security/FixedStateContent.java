/*
 * Replays a FindingGroup call with the category, item list and three callbacks it stored. invoke
 * unboxes and ignores its integer argument, sets bit 0 of the stored changed flags so the call is
 * forced to run, and passes the result of updateChangedFlags on.
 */
package app.security;
import app.screens.SecurityScanPartsKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.CheckCategory;

import java.util.List;

/**
 * A content callback that forwards the category, the item list and three callbacks to FindingGroup.
 */
public final class FixedStateContent implements Function2 {

    public final int changedFlags;

    public final CheckCategory category;

    /**
     * Raw list handed to FindingGroup as is; nothing here copies or checks its contents.
     */
    public final List items;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function1 thirdCallback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SecurityScanPartsKt.FindingGroup(this.category, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, composer, flags);
        return Unit.INSTANCE;
    }

    /**
     * Arguments come with changedFlags last, after the three callbacks.
     */
    public FixedStateContent(CheckCategory category, List items, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int changedFlags) {
        this.category = category;
        this.items = items;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changedFlags = changedFlags;
    }
}
