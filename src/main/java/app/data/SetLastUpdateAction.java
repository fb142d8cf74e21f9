/*
 * Edit block that writes the captured timestamp under the last-update key. The create method binds
 * a copy to the preferences being edited, and invoke runs it synchronously and returns Unit.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetLastUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long timestamp;
    public Object scope;

    public SetLastUpdateAction(long timestamp, Continuation completion) {
        super(2, completion);
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SetLastUpdateAction action = new SetLastUpdateAction(this.timestamp, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences store = (MutablePreferences) prefs;
        SetLastUpdateAction action = (SetLastUpdateAction) create(store, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        Preferences.Key onboardingComplete = PrefKeys.onboardingCompleteKey;
        // Stored as a boxed Long, exactly as given. Nothing checks that it is newer than the value
        // already stored.
        prefs.set(PrefKeys.lastUpdateKey, Long.valueOf(this.timestamp));
        return Unit.INSTANCE;
    }
}
