/*
 * Turns a callback and a fixed string into a no-argument action that passes the string to the
 * callback each time it runs.
 */
package app.security;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class StringCallbackInvoker implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final String value;

    /**
     * Arguments come as kind, value, callback.
     */
    public StringCallbackInvoker(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null callback throws NullPointerException here when the action runs.
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
