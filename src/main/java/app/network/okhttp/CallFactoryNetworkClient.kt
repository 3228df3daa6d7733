/*
 * Adapts an OkHttp Call.Factory to Coil's NetworkClient by converting the request with requestFor,
 * suspending on await and converting the reply with toNetworkResponse.
 */
package app.network.okhttp

import coil3.network.NetworkClient
import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import okhttp3.Call

@JvmInline
value class CallFactoryNetworkClient internal constructor(
    private val callFactory: Call.Factory
) : NetworkClient {

    override suspend fun <T> executeRequest(
        request: NetworkRequest,
        block: suspend (NetworkResponse) -> T
    ): T {
        val okhttpRequest = requestFor(request)
        val response = callFactory.newCall(okhttpRequest).await()

        // use closes the response when block returns or throws, so block must finish reading the
        // streamed body before it returns.
        return response.use { block(toNetworkResponse(it)) }
    }

}
