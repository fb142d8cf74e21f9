package app.security;

import app.data.PreferenceReader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of one suspended read call on the given PreferenceReader and resumes it through
 * emit.
 */
public final class ResumableContinuation extends ContinuationImpl {

    public final PreferenceReader suspendFunction;

    public Object result;

    public int resultFlags;

    public ResumableContinuation(PreferenceReader suspendFunction, Continuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    // Stores the resumed value, flags the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the other bits, then re-enters read with this object so
        // the saved state is reused.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.suspendFunction.emit(null, this);
    }
}
