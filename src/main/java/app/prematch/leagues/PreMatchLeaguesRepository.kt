/*
 * Passes a ValraRo request directly to the favorite-championships call on LorveBexService.
 */
package app.prematch.leagues

import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest

class PreMatchLeaguesRepository(
    private val service: LorveBexService
) : ValraRoRepository {

    /**
     * The return type is inferred from the service call, whose result is returned unchanged.
     */
    override suspend fun getValraRo(request: ValraRoRequest) =
        service.getFavoriteChampionships(request)
}
