/*
 * Replays one of seven single-argument composable calls, chosen by kind, casting one stored value
 * to the type that call needs. Each branch sets bit 0 of the stored changed flags, runs them
 * through updateChangedFlags and passes the composer on. The integer argument is only unboxed or
 * null-checked and is otherwise ignored.
 */
package app.security;
import app.screens.SecurityScanPartsKt;
import app.screens.AlertHistoryScreenKt;
import app.screens.PaywallScreenKt;
import app.screens.SupportScreenKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.SecurityScanResult;
import app.data.ThreatAlert;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ParamLambda implements Function2 {

    /**
     * 0 alert card, 1 paywall feature line, 2 scan summary, 3 finding list, 4 resolution status, 5
     * support screen, any other value support page.
     */
    public final int kind;

    /**
     * Its runtime class must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final Object value;

    public final int changedFlags;

    /**
     * Arguments come as changedFlags, kind, value.
     */
    public ParamLambda(int changedFlags, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Cast before the switch, so a non-Integer second argument throws whatever the kind.
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AlertHistoryScreenKt.AlertCard((ThreatAlert) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PaywallScreenKt.PaywallFeature((String) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SecurityScanPartsKt.ScanResultSummary((SecurityScanResult) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This cast needs an ArrayList specifically; another List implementation would
                // throw here.
                SecurityScanPartsKt.FindingList((ArrayList) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Passes FIXED or STILL_DETECTED through to ResolutionStatus.
                SecurityScanPartsKt.ResolutionStatus((ScanStatus) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SupportScreenKt.SupportScreen((Function0) this.value, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Takes a Modifier here, where kind 5 takes an action.
                SupportScreenKt.SupportPage((Modifier) this.value, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
