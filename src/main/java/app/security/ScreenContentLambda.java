/*
 * Replays a HistoryRow, IgnoredApps or SettingsScreen call from two stored objects. Each branch
 * sets bit 0 of the stored changed flags before updateChangedFlags, so the replayed call is forced
 * to run.
 */
package app.security;
import app.screens.SecurityScanPartsKt;
import app.screens.SettingsScreenKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.navigation.SettingsViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.ScanHistoryEntry;

import java.util.Set;

/**
 * One class serves three content callbacks, chosen by kind. Kind 0 takes a ScanHistoryEntry and a
 * callback, kind 1 takes a Set and a callback, and any other kind takes a padding value and a
 * SettingsViewModel.
 */
public final class ScreenContentLambda implements Function2 {

    public final int kind;

    /**
     * Cast in invoke to the type the kind needs; a mismatch throws ClassCastException there, not
     * at construction.
     */
    public final Object primary;

    public final Object secondary;

    public final int changedFlags;

    /**
     * Takes changedFlags and kind first, then the two objects.
     */
    public ScreenContentLambda(int changedFlags, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming value is only unboxed or null-checked; the stored flags are used instead.
        Integer changed = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SecurityScanPartsKt.HistoryRow((ScanHistoryEntry) this.primary, (Function1) this.secondary, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The cast is to the Set interface, so any Set implementation is accepted.
                SecurityScanPartsKt.IgnoredApps((Set) this.primary, (Function1) this.secondary, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any kind other than 0 or 1, negatives included, reaches the settings screen.
                SettingsScreenKt.SettingsScreen((PaddingValues) this.primary, (SettingsViewModel) this.secondary, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
