/*
 * Groups several teardown actions for a Compose disposable effect in one class. The constructor
 * stores a kind, a receiver and an argument, and dispose casts both objects to the types that kind
 * needs and undoes a registration. Kinds 0 to 10 each have their own branch, and any other kind
 * falls to the branch that cancels a pending press. Both objects are stored untyped, so a receiver
 * or argument of the wrong type for its kind fails with a ClassCastException only when dispose
 * runs.
 */
package app.security;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.View;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class CleanupAction implements DisposableEffectResult {

    /**
     * Selects the branch in dispose; any value outside 0 to 10, negatives included, reaches the
     * default branch.
     */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    /**
     * Arguments come as receiver, kind, argument, which is not the field order.
     */
    public CleanupAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            // Kinds 0 and 9 both remove a lifecycle observer: kind 0 on any LifecycleOwner, kind 9
            // on a NavBackStackEntry.
            case 0:
                ((LifecycleOwner) receiver).getLifecycle().removeObserver((LifecycleObserver) argument);
                return;
            case 1:
                ((m.K_2) receiver).a.p((m.H_2) argument);
                return;
            case 2:
                ((m.v0_2) receiver).j.remove((m.v0_2) argument);
                return;
            case 3: {
                m.v0_2 owner = (m.v0_2) receiver;
                // Kotlin-style null check, so a null receiver throws NullPointerException before
                // the state is read.
                owner.getClass();
                m.o0_2 value = (m.o0_2) ((m.p0) argument).b.getValue();
                // When the state holds null there is nothing to remove, and dispose returns with
                // no change.
                if (value != null) {
                    m.s0_2 entry = value.l;
                    owner.i.remove(entry);
                }
                return;
            }
            case 4:
                ((m.v0_2) receiver).i.remove((m.s0_2) argument);
                return;
            case 5: {
                // The count s is decremented on every dispose. While it stays above zero, the view
                // keeps its insets listener, animation callback and attach-state listener.
                r.Y_2 holder = (r.Y_2) receiver;
                // Detaches the view once the last user is gone.
                if (--holder.s == 0) {
                    View view = (View) argument;
                    ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.t);
                }
                return;
            }
            case 6:
                ((t.I_2) receiver).c.add(argument);
                return;
            case 7:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) (t0.T_2) argument);
                return;
            case 8:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) (t0.U_2) argument);
                return;
            case 9:
                ((NavBackStackEntry) receiver).getLifecycle().removeObserver((LifecycleObserver) argument);
                return;
            case 10:
                // Marks every entry in the state's current list as transition complete; an empty
                // list does nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) receiver).getValue()) {
                    ((w1.i_2) argument).b().markTransitionComplete(entry);
                }
                return;
            default: {
                // If a press is still recorded, a Cancel for it is emitted so the interaction
                // source does not keep a press that never ends, and then the state is cleared. A
                // null source skips the emit but the state is still cleared.
                MutableState state = (MutableState) receiver;
                PressInteraction.Press value = (PressInteraction.Press) state.getValue();
                if (value != null) {
                    PressInteraction.Cancel event = new PressInteraction.Cancel(value);
                    MutableInteractionSource target = (MutableInteractionSource) argument;
                    if (target != null) {
                        target.tryEmit(event);
                    }
                    state.setValue(null);
                }
                return;
            }
        }
    }
}
