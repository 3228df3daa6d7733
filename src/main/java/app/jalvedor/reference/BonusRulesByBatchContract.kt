package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import com.selvetia.app.application.betslipnew.datamodels.GetUserBalanceDetailsResponse
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Free bet bonus rules, for a batch of bonus ids or all of them.
 */
interface BonusRulesByBatchContract {
    fun fetchBonusRulesByBatch(request: GetBonusRulesByBatchRequest): Flow<List<UserBonusRulesByBatchEntity>>

    fun fetchAllBonusRules(): Flow<Response<GetUserBalanceDetailsResponse>>
}
