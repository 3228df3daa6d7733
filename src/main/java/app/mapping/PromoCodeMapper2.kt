package app.mapping

import app.promo2.PromoCodeEntity
import com.selvetia.casino.domain.enums.promocode.CUPromoCodeFamily
import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily
import com.telbelia.dynamicsapi.data.response.bonus.PromoCodeResponse

/**
 * Maps the universal platform's promo code answer: its product type gives the one bonus family,
 * and the game fields are passed on.
 */
class PromoCodeMapper2 {

    fun mapPromoCode(from: PromoCodeResponse): PromoCodeEntity = PromoCodeEntity(
        message = from.message,
        gameImageUrl = from.gameImageUrl,
        gameId = from.gameId,
        bonusInfos = listOf(
            PromoCodeEntity.BonusInfo(
                family = PromoCodeUIFamily.findByCUFamily(CUPromoCodeFamily.findBy(from.productType))
            )
        )
    )
}
