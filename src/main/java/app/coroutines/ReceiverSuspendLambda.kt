/*
 * Works like the context variant, a two-step state machine, but is built on the stdlib's internal
 * RestrictedContinuationImpl, so it carries no context of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class ReceiverSuspendLambda(
    completion: Continuation<Any?>?,
    private val receiver: Continuation<*>,
    private val block: Function2<Continuation<*>, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // If block returns COROUTINE_SUSPENDED, that marker is passed up, and the later
                // resume lands in label 1.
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
