/*
 * Implements LorveBexSourceContract2 by delegating each suspend call to one LorveBexService
 * method, passing the integer argument through unchanged.
 */
package app.feed2

import com.selvetia.app.api.remote.service.suspend.LorveBexService

class LiveLorveBexSource(private val service: LorveBexService) : LorveBexSourceContract2 {

    override suspend fun fetchPreMatchMarkets(subscriptionId: Int) =
        service.removeChampFavorite(subscriptionId)

    override suspend fun fetchPreMatchEvents(params: Int) = service.addChampFavorite(params)
}
