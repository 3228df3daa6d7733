/*
 * Runs a block under a time limit. withTimeout wraps the caller's continuation in a w2_2 built
 * with the limit. setupTimeout registers a job on the context's delay, from getDelay, and then
 * starts the block inside that coroutine.
 */
package xf0

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

/**
 * With a time of 500 the message reads "Timed out waiting for 500 ms".
 */
fun timeoutCancellationException(time: Long, delay: w0_2, coroutine: y1_2?): TimeoutCancellationException =
    TimeoutCancellationException("Timed out waiting for $time ms", coroutine)

private fun <T> setupTimeout(
    coroutine: w2_2<T, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // schedule cancellation of this coroutine on time
    val cancelJob = coroutine.d.context.getDelay().O(coroutine.e, coroutine, coroutine.context)
    a2_2.j(coroutine, cancelJob)

    // now return result
    return dg0.b_2.c(coroutine, coroutine, block)
}

public suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // Zero or negative limits throw at once, before anything is scheduled or the block runs.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    return suspendCoroutineUninterceptedOrReturn { cont ->
        setupTimeout(w2_2(timeMillis, cont), block)
    }
}
