package promotions2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import promotion.data.CasinoDataRepository

class PromotionsFlowSourceImpl(
    private val promotionsRepository: CasinoDataRepository,
) : PromotionsFlowSource {

    /**
     * Cold flow: each collection runs activateCampaign again and emits once after it returns.
     */
    override fun promotionFlow(
        promotionId: Long,
    ): Flow<Unit> = flow {
        promotionsRepository.activateCampaign(promotionId)
        emit(Unit)
    }
}
