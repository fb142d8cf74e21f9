/*
 * Edit block that stores the captured flag under the daily security scan key. The create method
 * copies the flag into a new instance bound to the preferences being edited. The invoke method
 * runs that instance at once and returns Unit.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetDailySecurityScanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object scope;

    public SetDailySecurityScanAction(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SetDailySecurityScanAction action = new SetDailySecurityScanAction(this.enabled, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences store = (MutablePreferences) prefs;
        SetDailySecurityScanAction action = (SetDailySecurityScanAction) create(store, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        Preferences.Key onboardingComplete = PrefKeys.onboardingCompleteKey;
        // The flag is always written, so turning the scan off stores false rather than removing
        // the entry.
        prefs.set(PrefKeys.dailySecurityScanKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
