package app.data;

/**
 * Resume point for reader variant b; it records the result and calls back into the reader.
 */
public final class ContinuationTen extends a4.c_2 {
    public final PreferenceReader reader;
    public Object result;
    public int label;

    public ContinuationTen(PreferenceReader reader, Y3.d_2 completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.reader.b(null, this);
    }
}
