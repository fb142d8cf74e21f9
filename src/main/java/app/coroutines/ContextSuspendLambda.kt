/*
 * Adapts a suspend block that takes a receiver into a resumable continuation with an explicit
 * context. The suppression lets it extend the stdlib's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextSuspendLambda(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    private val block: Function2<Continuation<*>, Continuation<Any?>, Any?>,
    private val receiver: Continuation<*>
) : ContinuationImpl(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The label steps 0 to 1 to 2: the first resume runs block, a later resume returns its
        // value or rethrows, and a third resume errors.
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
