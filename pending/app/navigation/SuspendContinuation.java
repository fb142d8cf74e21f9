package app.navigation;

import app.data.PreferenceReader;

/**
 * Continuation state for a suspend call on PreferenceReader.b; label records the resume point.
 */
public final class SuspendContinuation extends a4.c_2 {
    public Object result;
    public int label;
    public final PreferenceReader delegate;

    public SuspendContinuation(PreferenceReader preferenceReader, Y3.d_2 continuation) {
        this.delegate = preferenceReader;
        super(continuation);
    }

    @Override
    public final Object j(Object obj) {
        // The result must be stored before re-entering so the resumed function can read it.
        this.result = obj;
        // Mark the call as a resumption and re-enter the suspending function
        this.label |= Integer.MIN_VALUE;
        return this.delegate.b(null, this);
    }
}
