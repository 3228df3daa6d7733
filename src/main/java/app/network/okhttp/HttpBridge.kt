/*
 * Converts between Coil's network types and OkHttp's. requestFor builds an OkHttp Request from a
 * NetworkRequest, and toNetworkResponse wraps an OkHttp Response. Private extensions copy headers
 * in both directions and read a request body into bytes. requestFor suspends because writing the
 * body is a suspending call.
 */
package app.network.okhttp

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

fun toNetworkResponse(response: Response) = response.toResponse()

suspend fun requestFor(request: NetworkRequest) = request.toOkRequest()

private fun NetworkHeaders.toOkHttpHeaders() = Headers.Builder()
    .apply {
        // A header with several values becomes several entries, one add per value, in list order.
        asMap()
            .forEach { (key, values) ->
                values.forEach { value -> add(key, value) }
            }
    }
    .build()

private fun Headers.toHeaders() = NetworkHeaders.Builder()
    .apply { forEach { (name, value) -> add(name, value) } }
    .build()

private fun Response.toResponse() = NetworkResponse(
    code = code,
    requestMillis = sentRequestAtMillis,
    responseMillis = receivedResponseAtMillis,
    headers = headers.toHeaders(),
    body = body?.source()?.let { NetworkResponseBody(it) },
    delegate = this,
)

private suspend fun NetworkRequest.toOkRequest() = Request.Builder()
    .url(url)
    .method(method, body?.readByteString()?.toRequestBody())
    .headers(headers.toOkHttpHeaders())
    .build()

private suspend fun NetworkRequestBody.readByteString() = Buffer().also { writeTo(it) }.readByteString()
