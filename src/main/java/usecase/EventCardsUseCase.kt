package usecase

import app.promotions.PromotionData
import kotlinx.coroutines.flow.Flow

/**
 * The promotion cards of a match, as the match details screen shows them.
 */
interface EventCardsUseCase {
    fun getCards(
        cardType: Int,
        externalMatchId: Int,
        languageId: Int,
        externalMatchKey: String
    ): Flow<List<PromotionData>>
}
