package xf0

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspends until the calling coroutine is cancelled; never returns normally.
 */
public suspend fun awaitCancellation(): Nothing = suspendCoroutineUninterceptedOrReturn { uCont ->
    val cancellable = p_2(uCont.intercepted(), 1)
    // No resume is ever scheduled here, so only cancellation ends this suspension.
    cancellable.E()
    cancellable.w()
}

/**
 * Delays coroutine for a given time without blocking a thread and resumes it after a specified time.
 *
 * A non-positive [timeMillis] returns at once. The resume is scheduled on the delay returned by [getDelay]
 * for the context of the continuation.
 */
public suspend fun delay(timeMillis: Long) {
    // A zero or negative delay returns before suspending, so the context's delay is never looked
    // up.
    if (timeMillis <= 0) return // don't delay
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = p_2(uCont.intercepted(), 1)
        cont.E()
        // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
        if (timeMillis < Long.MAX_VALUE) {
            // The delay comes from the continuation's own context: its interceptor if that is a
            // w0_2, else t0_2.a().
            cont.context.getDelay().e0(timeMillis, cont)
        }
        cont.w()
    }
}

/**
 * Returns the delay of the context's continuation interceptor or the default one if there is none.
 */
public fun CoroutineContext.getDelay(): w0_2 =
    get(ContinuationInterceptor) as? w0_2 ?: t0_2.a()
