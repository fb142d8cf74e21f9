// Stand-ins for two kotlinx.coroutines flow operators that f1.w_2's copied DataStore code names
// under the generated package G: the flow of takeWhile and the collector of dropWhile, which the
// library keeps private. Each does that operator's work; no job of the app runs them.
package G

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.takeWhile
import kotlin.jvm.internal.Ref

/** Passes the upstream values while [predicate] holds, and ends at the first that fails it. */
class F_2(
    private val upstream: Flow<Any?>,
    kind: Int,
    private val predicate: suspend (Any?) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.takeWhile { predicate(it) }.collect(collector)
}

/** Drops values while [predicate] holds; from the first that fails it, every value goes on. */
class i_2(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!matched.element && !predicate(value)) {
            matched.element = true
        }
        if (matched.element) {
            downstream.emit(value)
        }
    }
}
