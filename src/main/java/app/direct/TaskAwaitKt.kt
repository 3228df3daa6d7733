/*
 * Lets a coroutine wait for a Play services Task. An already-finished task is answered at once;
 * otherwise the coroutine suspends until a completion listener resumes it. A task's exception
 * takes priority over its cancelled state, and a cancelled task cancels the waiting coroutine.
 */
package app.direct

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes and returns its result; a cancelled task
 * throws [CancellationException].
 */
suspend fun <T> Task<T>.await(): T {
    return awaitInternal(this, null)
}

private suspend fun <T> awaitInternal(task: Task<T>, cts: CancellationTokenSource?): T {
    // This fast path returns or throws without registering a listener or suspending.
    if (task.isComplete) {
        // The exception is checked before isCanceled, so a failed task always rethrows its own
        // error.
        task.exception?.let { throw it }
        return if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            task.result
        }
    }
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor.INSTANCE, OnCompleteListener { t ->
            t.exception?.let {
                cont.resumeWithException(it)
                return@OnCompleteListener
            }
            if (t.isCanceled) {
                // Cancelling the continuation makes the suspended await throw
                // CancellationException.
                cont.cancel()
            } else {
                cont.resume(t.result)
            }
        })
        // await always passes null, so on that path cancelling the coroutine does not cancel the
        // task.
        cts?.let { cont.invokeOnCancellation { cts.cancel() } }
    }
}
