package xf0

import calvovan.g_2
import calvovan.j0_2
import eg0.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DispatchException

/**
 * Task that, when run, resumes the continuation of its [delegate] with the taken state,
 * with the cancellation cause of the job or with the exception held by the state.
 */
internal abstract class DispatchedTask<in T>(
        @JvmField public var resumeMode: Int
) : h_2() {

    public abstract fun delegate(): Continuation<T>

    //DispatchedTask.takeState 에서 실제 상태 값 반환
    internal abstract fun takeState(): Any?

    /**
     * Called with the taken state when the job was no longer active before the continuation was resumed.
     */
    public open fun onCancelled(takenState: Any?, cause: Throwable?) {}

    @Suppress(names = ["UNCHECKED_CAST"])
    public open fun <T> getSuccessfulResult(state: Any?): T =
            state as T

    /**
     * Only a c0_2 state carries an exception; any other state, null included, counts as success.
     */
    public open fun getExceptionalResult(state: Any?): Throwable? =
            (state as? c0_2)?.a

    final override fun run() {
        try {
            // The delegate must be a g_2, or this cast throws and the failure is reported as
            // fatal.
            val delegate = delegate() as g_2<T>
            val continuation = delegate.e
            val countOrElement = delegate.i
            val threadContext = continuation.context
            // The thread context is switched before resuming and put back in the finally block,
            // even when resuming throws.
            val oldValue = j0_2.i(threadContext, countOrElement)
            // an undispatched completion decides itself whether the thread context is restored
            val undispatchedCompletion = if (oldValue !== j0_2.a) h0_2.m(continuation, threadContext, oldValue) else null
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is checked only for a non-exceptional state and a mode accepted by
                // a1_2.b; an exceptional state is delivered as is.
                val job = if (exception == null && a1_2.b(resumeMode)) context[y1_2.D] else null
                // An inactive job overrides a successful state: onCancelled sees the state, and
                // the continuation gets the job's cause.
                if (job != null && !job.d()) {
                    val cause = job.F()
                    onCancelled(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null)
                        continuation.resumeWithException(exception)
                    else
                        continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // Restored unless an undispatched completion exists and its b1() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.b1()) {
                    j0_2.f(threadContext, oldValue)
                }
            }
        } catch (e: DispatchException) {
            l0_2.a(delegate().context, e.cause)
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    internal fun handleFatalException(exception: Throwable) {
        l0_2.a(
                delegate().context,
                q0_2("Fatal exception in coroutines machinery for $this. " +
                        "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                        exception)
        )
    }
}
