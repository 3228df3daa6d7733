package promotions2

import kotlinx.coroutines.flow.Flow

/**
 * Joins the player to the campaign of a promotion; the flow emits once the join went through.
 */
interface PromotionsFlowSource {
    fun promotionFlow(promotionId: Long): Flow<Unit>
}
