package app.security;

import app.data.SecurityScanResult;
import app.data.ThreatAlert;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A single-value content callback. kind picks both the type that value is cast to and the target
 * function, so each kind must be built with a matching value, or the cast throws.
 */
public final class ParamLambda implements h4.d_2 {

    public final int kind;

    public final Object value;

    public final int changedFlags;

    public ParamLambda(int changedFlags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        I.p_2 composer = (I.p_2) obj;
        Integer num = (Integer) obj2;
        // Each branch forces bit 1 on in the stored flags. Kinds 3 and 6 only check the Integer
        // for null, and the others unbox it.
        switch (kind) {
            case 0: {
                num.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                f3.b_2.a((ThreatAlert) this.value, composer, flags);
                return U3.A_2.a;
            }
            case 1: {
                num.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                J2.a.H((String) this.value, composer, flags);
                return U3.A_2.a;
            }
            case 2: {
                num.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                L2.h_2.O((SecurityScanResult) this.value, composer, flags);
                return U3.A_2.a;
            }
            case 3: {
                num.getClass();
                int flags = I.d_2.V(this.changedFlags | 1);
                L2.h_2.M((ArrayList) this.value, composer, flags);
                return U3.A_2.a;
            }
            case 4: {
                num.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                L2.h_2.I((ScanStatus) this.value, composer, flags);
                return U3.A_2.a;
            }
            case 5: {
                num.intValue();
                int flags = I.d_2.V(this.changedFlags | 1);
                Q4.d_2.h((Function0) this.value, composer, flags);
                return U3.A_2.a;
            }
            default: {
                num.getClass();
                int flags = I.d_2.V(this.changedFlags | 1);
                Q4.d_2.i((U.o_2) this.value, composer, flags);
                return U3.A_2.a;
            }
        }
    }
}
