package app.network.okhttp

import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation with the call's response or failure, and cancels the call when the
 * continuation is cancelled.
 */
internal class ContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
