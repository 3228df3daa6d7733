/*
 * Fetches bonus rules and balance details from the account mobile service. Each URL is built on
 * every call by appending a path to Config.sportUrlV2.
 */
package app.jalvedor.api

import app.api3.BetOrderApi
import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import com.selvetia.data.configs.Config
import javax.inject.Inject

class BonusRulesApiImpl @Inject constructor(private val apiAccountServiceV2: BetOrderApi) : BonusRulesApi {
    override suspend fun getBonusRulesByBatch(request: GetBonusRulesByBatchRequest) =
        apiAccountServiceV2.getBonusRulesByBatch(Config.sportUrlV2 + "AccountMobileService/GetBonusRulesByBatch", request)

    /**
     * This calls the user balance details endpoint, not a bonus-rules endpoint.
     */
    override suspend fun getBonusRules() =
        apiAccountServiceV2.getBalanceDetails(Config.sportUrlV2 + "AccountMobileService/GetUserBalanceDetails")
}
