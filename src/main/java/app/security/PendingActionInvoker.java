/*
 * Wraps a finding and a callback into a no-argument action. When run, it hands either the
 * finding's package name or the whole finding to the callback, depending on kind.
 */
package app.security;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.data.SecurityFinding;

import kotlin.jvm.functions.Function0;

public final class PendingActionInvoker implements Function0 {

    /**
     * 0 and 1 pass the package name; 2, set by the two-argument constructor, and any other value
     * pass the whole finding.
     */
    public final int kind;

    public final SecurityFinding finding;

    public final Function1 callback;

    public PendingActionInvoker(SecurityFinding finding, Function1 callback, int kind) {
        this.kind = kind;
        this.finding = finding;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String packageName = this.finding.packageName;
                // A finding without a package name makes the action do nothing, and the callback
                // is not called.
                if (packageName != null) {
                    this.callback.invoke(packageName);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String packageName = this.finding.packageName;
                if (packageName != null) {
                    this.callback.invoke(packageName);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.callback;
                // Here a null callback makes the action a no-op; kinds 0 and 1 call the callback
                // directly.
                if (callback != null) {
                    callback.invoke(this.finding);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 2, and takes the callback before the finding.
     */
    public PendingActionInvoker(Function1 callback, SecurityFinding finding) {
        this.kind = 2;
        this.callback = callback;
        this.finding = finding;
    }
}
