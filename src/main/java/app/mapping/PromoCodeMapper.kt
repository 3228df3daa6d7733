/*
 * Turns a CDPromoCodeResponse into a PromoCodeEntity. It copies the message and resolves each
 * available bonus's productType through CDPromoCodeFamily, then PromoCodeUIFamily, into a
 * BonusInfo family.
 */
package app.mapping

import app.mapper.Mapper
import app.promo2.PromoCodeEntity
import com.selvetia.casino.domain.enums.promocode.CDPromoCodeFamily
import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily
import com.telbelia.dynamicsapi.data.response.bonus.CDPromoCodeResponse

class PromoCodeMapper : Mapper<CDPromoCodeResponse, PromoCodeEntity> {
    override fun map(from: CDPromoCodeResponse): PromoCodeEntity {
        return from.run {
            PromoCodeEntity(
                message = message,
                bonusInfos = availableBonusesInfos?.mapNotNull { bonusInfo ->
                    val cdFamily = CDPromoCodeFamily.findBy(bonusInfo.productType)
                    // A bonus whose productType finds no CDPromoCodeFamily returns null and is
                    // dropped by mapNotNull. A null bonus list becomes an empty list through
                    // orEmpty.
                    if (cdFamily != null) {
                        val uiFamily = cdFamily.let { family ->
                            PromoCodeUIFamily.findByCDFamily(family)
                        }
                        PromoCodeEntity.BonusInfo(
                            family = uiFamily,
                        )
                    } else {
                        null
                    }
                }.orEmpty()
            )
        }
    }
}
