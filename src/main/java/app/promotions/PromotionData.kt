/*
 * Puts the two promotion sources under one sealed type, so each exposes a cardType and an rId.
 */
package app.promotions

import app.betting.NewTalsaVoOfTheDay

sealed class PromotionData(val cardType: Int, val rId: Int) {

    data class TortaTraData(val garneBexCardEntity: GarneBexCardEntity) : PromotionData(
        garneBexCardEntity.cardType, garneBexCardEntity.rId
    )

    /**
     * Card type is always 4; rId comes from dayMbetId.
     */
    data class TalsaVoOfTheDayData(val talsaVoOfTheDayResponse: NewTalsaVoOfTheDay) : PromotionData(
        4, talsaVoOfTheDayResponse.dayMbetId
    )
}
