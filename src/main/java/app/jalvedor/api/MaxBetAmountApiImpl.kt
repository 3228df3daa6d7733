/*
 * Passes max bet amount requests to the betting service, one endpoint per method.
 */
package app.jalvedor.api

import app.api3.BettingApi
import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import javax.inject.Inject

class MaxBetAmountApiImpl @Inject constructor(
    private val service: BettingApi,
) : MaxBetAmountApi {
    override suspend fun getMaxBetAmount(request: GetMaxBetAmountRequest) =
        service.getMaxBetAmountDetailed(request)

    /**
     * The preview uses the service's minimum-limit call for multiple single stakes.
     */
    override suspend fun getMaxBetAmountPreview(request: GetMaxBetAmountRequest) =
        service.getMinLimitForMultipleSingleStakes(request)
}
