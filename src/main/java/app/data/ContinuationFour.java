package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume point of a PreferenceReader.emit call that re-enters the reader with the sign bit set.
 */
public final class ContinuationFour extends ContinuationImpl {
    public final PreferenceReader reader;
    public Object result;
    public int label;

    public ContinuationFour(PreferenceReader reader, Continuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.reader.emit(null, this);
    }
}
