/*
 * Declares two suspend calls that return Retrofit Response objects, so callers read the HTTP
 * status code and body themselves.
 */
package app.jalvedor.api

import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import com.selvetia.app.application.betslipnew.datamodels.GetUserBalanceDetailsResponse
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchResponse
import retrofit2.Response

interface BonusRulesApi {

    /**
     * getBonusRules takes no request, while the batch variant requires a
     * GetBonusRulesByBatchRequest.
     */
    suspend fun getBonusRules(): Response<GetUserBalanceDetailsResponse>

    /**
     * The batch call returns a list of UserBonusRulesByBatchResponse rather than a single object.
     */
    suspend fun getBonusRulesByBatch(
            request: GetBonusRulesByBatchRequest
    ): Response<List<UserBonusRulesByBatchResponse>>
}
