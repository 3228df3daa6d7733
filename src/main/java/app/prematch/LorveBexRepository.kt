/*
 * Returns the top prematch events for a request by passing the request unchanged to the injected
 * service, with no mapping, caching or error handling of its own.
 */
package app.prematch

import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.HomeEvent

/**
 * [TopPrematchesDataSource] that forwards the request to [LorveBexService].
 */
class LorveBexRepository(
    private val feedService: LorveBexService
) : TopPrematchesDataSource {

    override suspend fun fetchTopPrematches(request: GetTopPrematchesRequest): ResponseData<List<HomeEvent>?> {
        // The response comes back as is, including a null event list; anything the suspend call
        // throws reaches the caller.
        return feedService.getTopEventsPrematch(request)
    }
}
