/*
 * Turns a CDPromoCodeV2Response into a PromoCodeEntity the same way as the first version. The
 * family is looked up from bonusFamily via CDPromoCodeV2Family and
 * PromoCodeUIFamily.findByCDFamilyV2.
 */
package app.mapping

import app.mapper.Mapper
import app.promo2.PromoCodeEntity
import com.selvetia.casino.domain.enums.promocode.CDPromoCodeV2Family
import com.selvetia.casino.domain.enums.promocode.PromoCodeUIFamily
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDPromoCodeV2Response

class PromoCodeV2Mapper : Mapper<CDPromoCodeV2Response, PromoCodeEntity> {
    override fun map(from: CDPromoCodeV2Response): PromoCodeEntity {
        return from.run {
            PromoCodeEntity(
                message = message,
                bonusInfos = availableBonusesInfos?.mapNotNull { bonusInfo ->
                    val cdFamily = CDPromoCodeV2Family.findBy(bonusInfo.bonusFamily)
                    // Bonuses with no CDPromoCodeV2Family match for their bonusFamily are left
                    // out. A null availableBonusesInfos yields an empty list rather than null.
                    if (cdFamily != null) {
                        val uiFamily = cdFamily.let { family ->
                            PromoCodeUIFamily.findByCDFamilyV2(family)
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
