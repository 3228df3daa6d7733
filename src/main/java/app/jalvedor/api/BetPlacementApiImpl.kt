/*
 * Places bets through the betting service. Normal bets pass straight through, while auto bets get
 * an explicit endpoint and language.
 */
package app.jalvedor.api

import app.api3.BettingApi
import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.managers.AppPreferences
import com.selvetia.data.configs.Config
import javax.inject.Inject

class BetPlacementApiImpl @Inject constructor(
    private val service: BettingApi,
) : JalvedorApi {

    override suspend fun placeBet(request: BetRequest) = service.makeBet(request)

    /**
     * The URL is built from Config.sportUrlV2 on each call, and the current language ISO code is
     * read from preferences at call time.
     */
    override suspend fun placeAutoBet(request: AutoBetRequest) =
        service.autoBet(
            Config.sportUrlV2 + "BettingMobileService/PlaceAutoBet",
            AppPreferences.languageIsoCode,
            request)
}
