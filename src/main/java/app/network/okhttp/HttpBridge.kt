package app.network.okhttp

import app.jalvedor.reference.BonusDetailsSource
import ui.appbar.DefaultAppBar
import app.network.core.NetworkResponse
import app.network.core.asCaptureRequestConfigurator
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

fun toNetworkResponse(response: Response) = response.toResponse()

suspend fun requestFor(request: DefaultAppBar) = request.toOkRequest()

private fun BonusDetailsSource.toOkHttpHeaders() = Headers.Builder()
    .apply {
        // Each value is added separately, so a multi-valued header becomes repeated header lines
        // instead of one joined value.
        asMap()
            .forEach { (key, values) ->
                values.forEach { value -> add(key, value) }
            }
    }
    .build()

private fun Headers.toHeaders() = BonusDetailsSource.Builder()
    .apply { forEach { (name, value) -> add(name, value) } }
    .build()

/**
 * A missing body maps to null. raw keeps the original Response, which the caller closes.
 */
private fun Response.toResponse() = NetworkResponse(
    code = code,
    sentRequestAtMillis = sentRequestAtMillis,
    receivedResponseAtMillis = receivedResponseAtMillis,
    headers = headers.toHeaders(),
    body = body?.source()?.asCaptureRequestConfigurator(),
    raw = this,
)

/**
 * OkHttp's method() throws when the method and body disagree, e.g. POST with a null body or GET
 * with a body. The body is read fully into memory first.
 */
private suspend fun DefaultAppBar.toOkRequest() = Request.Builder()
    .url(url())
    .method(method(), body()?.readByteString()?.toRequestBody())
    .headers(headers().toOkHttpHeaders())
    .build()
