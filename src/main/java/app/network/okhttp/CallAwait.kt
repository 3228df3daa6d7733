/*
 * Suspends the coroutine on an enqueued OkHttp call, using one callback object for the call result
 * and also as the coroutine's cancellation handler.
 */
package app.network.okhttp

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)

    enqueue(callback)

    continuation.invokeOnCancellation(callback)
}
