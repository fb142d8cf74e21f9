package app.security;

import I.Y0_2;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * One disposal action for many kinds. receiver and argument must have the types that each kind
 * casts them to.
 */
public final class CleanupAction implements I.I_2 {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    public CleanupAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void a() {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.s_2) receiver).f().f((F1.c_2) argument);
                return;
            case 1:
                ((m.K_2) receiver).a.p((m.H_2) argument);
                return;
            case 2:
                ((m.v0_2) receiver).j.remove((m.v0_2) argument);
                return;
            case 3: {
                m.v0_2 owner = (m.v0_2) receiver;
                owner.getClass();
                m.o0_2 value = (m.o0_2) ((m.p0) argument).b.getValue();
                // Nothing is removed when the state holds no value.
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
                r.Y_2 holder = (r.Y_2) receiver;
                // Detaches the view once the last user is gone.
                if (--holder.s == 0) {
                    int tagValue = b1.o_2.a;
                    View view = (View) argument;
                    // Both view tags are cleared before the attach listener is removed.
                    b1.j_2.b(view, null);
                    b1.o_2.b(view, null);
                    view.removeOnAttachStateChangeListener(holder.t);
                }
                return;
            }
            case 6:
                ((t.I_2) receiver).c.add(argument);
                return;
            case 7:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((t0.T_2) argument);
                return;
            case 8:
                ((Context) receiver).getApplicationContext().unregisterComponentCallbacks((t0.U_2) argument);
                return;
            case 9:
                ((v1.h_2) receiver).s.f((w1.m_2) argument);
                return;
            case 10:
                // Every entry in the current list is passed on, in list order.
                for (v1.h_2 entry : (List<v1.h_2>) ((Y0_2) receiver).getValue()) {
                    ((w1.i_2) argument).b().b(entry);
                }
                return;
            default: {
                I.c0_2 state = (I.c0_2) receiver;
                q.m_2 value = (q.m_2) state.getValue();
                // With no stored value, nothing is sent and the state is left as it is.
                if (value != null) {
                    q.l_2 event = new q.l_2(value);
                    q.k_2 target = (q.k_2) argument;
                    if (target != null) {
                        target.c(event);
                    }
                    // The state is cleared only after a value was handed on, so a second call does
                    // nothing.
                    state.setValue(null);
                }
                return;
            }
        }
    }
}
