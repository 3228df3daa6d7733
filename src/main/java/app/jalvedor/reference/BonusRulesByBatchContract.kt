package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchEntity
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule
import kotlinx.coroutines.flow.Flow

/**
 * Free bet bonus rules, for a batch of bonus ids or all of them.
 */
interface BonusRulesByBatchContract {
    fun fetchBonusRulesByBatch(request: GetBonusRulesByBatchRequest): Flow<List<UserBonusRulesByBatchEntity>>

    fun fetchAllBonusRules(): Flow<ResponseData<List<BonusRule?>?>>
}
