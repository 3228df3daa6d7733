/*
 * Passes top-sports requests straight to LorveBexService, adding no mapping, caching or error
 * handling of its own.
 */
package lorvebex

import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest

class LorveBexSourceImpl(
    private val lorveBexService: LorveBexService,
) : LorveBexSource {

    override suspend fun getTopSportsList(request: GetTopSportRequest) =
        lorveBexService.getTopSportsList(request)

}
