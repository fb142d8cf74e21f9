/*
 * Edit block that writes the captured boolean under a key chosen by the caller. The create method
 * binds a copy to the preferences being edited, and invoke runs it at once and returns Unit.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPrefBooleanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A raw type, so the compiler does not reject a non-Boolean key. Callers must pass a Boolean
     * key such as PrefKeys.blockTrackersKey.
     */
    public final Preferences.Key key;
    public final boolean enabled;
    public Object scope;

    public SetPrefBooleanAction(Preferences.Key key, boolean enabled, Continuation completion) {
        super(2, completion);
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SetPrefBooleanAction action = new SetPrefBooleanAction(this.key, this.enabled, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences store = (MutablePreferences) prefs;
        SetPrefBooleanAction action = (SetPrefBooleanAction) create(store, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        Boolean value = Boolean.valueOf(this.enabled);
        prefs.set(this.key, value);
        return Unit.INSTANCE;
    }
}
