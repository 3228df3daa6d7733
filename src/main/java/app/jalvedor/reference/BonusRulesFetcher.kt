/*
 * Fetches bonus rules from the rules API, either for a batch request, with the body mapped through
 * BonusRulesMapper, or all at once, with the response passed on unchanged.
 */
package app.jalvedor.reference

import app.jalvedor.api.BonusRulesApi
import app.dravenor.mapper.BonusRulesMapper
import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import kotlinx.coroutines.flow.flow

class BonusRulesFetcher(
    private val bonusRulesByBatchRepository: BonusRulesApi
) : BonusRulesByBatchContract {
    override fun fetchBonusRulesByBatch(
        request: GetBonusRulesByBatchRequest
    ) = flow {
        val response = bonusRulesByBatchRepository.getBonusRulesByBatch(request = request).body()
        // A null or empty body completes the flow without emitting, so collectors get no value
        // rather than an empty list.
        if (response.isNullOrEmpty()) {
            return@flow
        } else {
            val bonusRules = BonusRulesMapper().mapAll(response)
            emit(bonusRules)
        }
    }

    override fun fetchAllBonusRules() = flow {
        val response = bonusRulesByBatchRepository.getBonusRules()
        emit(response)
    }
}
