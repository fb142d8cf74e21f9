package app.data;

/**
 * Wraps an upstream flow so that each collector is a PreferenceReader built with this index.
 */
public final class IndexedFlowCollector implements u4.h_2 {
    public final int index;
    public final u4.h_2 upstream;

    public IndexedFlowCollector(u4.h_2 upstream, int branch) {
        this.index = branch;
        this.upstream = upstream;
    }

    // The index selects which reader variant wraps the downstream consumer.
    @Override
    public final Object e(u4.i_2 consumer, Y3.d_2 continuation) {
        switch (this.index) {
            case 0:
                PreferenceReader collector = new PreferenceReader(consumer, 0);
                Object result = this.upstream.e(collector, continuation);
                return result != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result;
            case 1:
                PreferenceReader collector1 = new PreferenceReader(consumer, 1);
                Object result1 = this.upstream.e(collector1, continuation);
                return result1 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result1;
            case 2:
                PreferenceReader collector2 = new PreferenceReader(consumer, 2);
                Object result2 = this.upstream.e(collector2, continuation);
                return result2 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result2;
            case 3:
                PreferenceReader collector3 = new PreferenceReader(consumer, 3);
                Object result3 = this.upstream.e(collector3, continuation);
                return result3 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result3;
            case 4:
                PreferenceReader collector4 = new PreferenceReader(consumer, 4);
                Object result4 = this.upstream.e(collector4, continuation);
                return result4 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result4;
            case 5:
                PreferenceReader collector5 = new PreferenceReader(consumer, 5);
                Object result5 = this.upstream.e(collector5, continuation);
                return result5 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result5;
            case 6:
                PreferenceReader collector6 = new PreferenceReader(consumer, 6);
                Object result6 = this.upstream.e(collector6, continuation);
                return result6 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result6;
            case 7:
                PreferenceReader collector7 = new PreferenceReader(consumer, 7);
                Object result7 = this.upstream.e(collector7, continuation);
                return result7 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result7;
            case 8:
                PreferenceReader collector8 = new PreferenceReader(consumer, 8);
                Object result8 = this.upstream.e(collector8, continuation);
                return result8 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result8;
            default:
                PreferenceReader collector9 = new PreferenceReader(consumer, 9);
                Object result9 = this.upstream.e(collector9, continuation);
                return result9 != Z3.a.COROUTINE_SUSPENDED ? U3.A_2.a : result9;
        }
    }
}
