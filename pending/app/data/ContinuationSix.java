package app.data;

/**
 * Resume point for reader variant b that re-enters the reader with the sign bit set.
 */
public final class ContinuationSix extends a4.c_2 {
    public final PreferenceReader reader;
    public Object result;
    public int label;

    public ContinuationSix(PreferenceReader reader, Y3.d_2 completion) {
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
