package app.navigation;

import app.data.PreferenceReader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspend call on PreferenceReader.emit; label records the resume point.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceReader delegate;

    public SuspendContinuation(PreferenceReader preferenceReader, Continuation continuation) {
        super(continuation);
        this.delegate = preferenceReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before re-entering so the resumed function can read it.
        this.result = obj;
        // Mark the call as a resumption and re-enter the suspending function
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
