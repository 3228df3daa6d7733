/*
 * Service-loader target that lets Coil discover an OkHttp-backed fetcher factory for Uri values,
 * with priority 2 ranking it against other targets loaded for the same type.
 */
package app.network.okhttp

import coil3.Uri
import coil3.annotation.InternalCoilApi
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.util.FetcherServiceLoaderTarget

@OptIn(InternalCoilApi::class)
class CallFactoryProvider : FetcherServiceLoaderTarget<Uri> {

    /**
     * Registers the OkHttp network fetcher factory for Uri.
     */
    override fun factory() = OkHttpNetworkFetcherFactory()

    override fun priority() = 2

    override fun type() = Uri::class

}
