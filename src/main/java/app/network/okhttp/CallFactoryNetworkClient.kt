package app.network.okhttp

import ui.appbar.DefaultAppBar
import app.network.core.NetworkResponse
import app.network.core.ParentComponent
import okhttp3.Call

/**
 * A value class over Call.Factory, so it is usually passed as the bare factory.
 */
@JvmInline
value class CallFactoryNetworkClient internal constructor(
    private val callFactory: Call.Factory
) : ParentComponent {

    override suspend fun <T> execute(
        request: DefaultAppBar,
        block: suspend (NetworkResponse) -> T
    ): T {
        val okhttpRequest = requestFor(request)
        // Suspends until OkHttp delivers the response.
        val response = callFactory.newCall(okhttpRequest).await()

        // use closes the response when block returns or throws, so block must finish reading the
        // body.
        return response.use { block(toNetworkResponse(it)) }
    }

}
