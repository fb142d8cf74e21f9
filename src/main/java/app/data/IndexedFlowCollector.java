/*
 * Wraps an upstream Flow so that each collection passes values through a PreferenceReader built
 * for a fixed variant index. Each call to collect creates a new reader around the downstream
 * consumer. It then runs the upstream collect with that reader and the caller's continuation, and
 * reports a finished collection as Unit.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlowCollector implements Flow {
    /**
     * Values 0 to 8 pick the reader variant of the same number. Any other value, including a
     * negative one, falls to the default branch and builds variant 9.
     */
    public final int index;
    public final Flow upstream;

    /**
     * The branch argument is stored without a range check. For example, an index of 12 behaves
     * exactly like 9.
     */
    public IndexedFlowCollector(Flow upstream, int branch) {
        this.index = branch;
        this.upstream = upstream;
    }

    // The index selects which reader variant wraps the downstream consumer.
    @Override
    public final Object collect(FlowCollector consumer, Continuation continuation) {
        switch (this.index) {
            case 0:
                // The reader is created inside collect, so two collections of this flow never
                // share a reader instance.
                PreferenceReader collector = new PreferenceReader(consumer, 0);
                // When the upstream suspends, COROUTINE_SUSPENDED is passed straight back so the
                // caller resumes later. Any other return value is replaced by Unit.
                Object result = this.upstream.collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                PreferenceReader collector1 = new PreferenceReader(consumer, 1);
                Object result1 = this.upstream.collect(collector1, continuation);
                return result1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result1;
            case 2:
                PreferenceReader collector2 = new PreferenceReader(consumer, 2);
                Object result2 = this.upstream.collect(collector2, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 3:
                PreferenceReader collector3 = new PreferenceReader(consumer, 3);
                Object result3 = this.upstream.collect(collector3, continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 4:
                PreferenceReader collector4 = new PreferenceReader(consumer, 4);
                Object result4 = this.upstream.collect(collector4, continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            case 5:
                PreferenceReader collector5 = new PreferenceReader(consumer, 5);
                Object result5 = this.upstream.collect(collector5, continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
            case 6:
                PreferenceReader collector6 = new PreferenceReader(consumer, 6);
                Object result6 = this.upstream.collect(collector6, continuation);
                return result6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result6;
            case 7:
                PreferenceReader collector7 = new PreferenceReader(consumer, 7);
                Object result7 = this.upstream.collect(collector7, continuation);
                return result7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result7;
            case 8:
                PreferenceReader collector8 = new PreferenceReader(consumer, 8);
                Object result8 = this.upstream.collect(collector8, continuation);
                return result8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result8;
            // Catches every index outside 0 to 8.
            default:
                PreferenceReader collector9 = new PreferenceReader(consumer, 9);
                Object result9 = this.upstream.collect(collector9, continuation);
                return result9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result9;
        }
    }
}
