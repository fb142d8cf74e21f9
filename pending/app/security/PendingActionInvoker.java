package app.security;

import app.data.SecurityFinding;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument action. Kinds 0 and 1 pass the finding's package name to the callback. Any other
 * kind passes the whole finding.
 */
public final class PendingActionInvoker implements Function0 {

    public final int kind;

    public final SecurityFinding finding;

    public final h4.b_2 callback;

    public PendingActionInvoker(SecurityFinding finding, h4.b_2 callback, int kind) {
        this.kind = kind;
        this.finding = finding;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String packageName = this.finding.packageName;
                // A finding with no package name does nothing, so the callback is never given
                // null.
                if (packageName != null) {
                    this.callback.invoke(packageName);
                }
                return U3.A_2.a;
            }
            case 1: {
                String packageName = this.finding.packageName;
                if (packageName != null) {
                    this.callback.invoke(packageName);
                }
                return U3.A_2.a;
            }
            default: {
                h4.b_2 callback = this.callback;
                // Only this branch allows a null callback; then the call does nothing.
                if (callback != null) {
                    callback.invoke(this.finding);
                }
                return U3.A_2.a;
            }
        }
    }

    /**
     * This constructor always builds the kind-2 form, which hands over the whole finding.
     */
    public PendingActionInvoker(h4.b_2 callback, SecurityFinding finding) {
        this.kind = 2;
        this.callback = callback;
        this.finding = finding;
    }
}
