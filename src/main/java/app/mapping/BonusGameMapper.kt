/*
 * Turns one bonus game response into a BonusGameEntity for the bonus UI type fixed at
 * construction. The id prefers gameId and falls back to id. The currency is read from
 * CurrencySymbols each time map runs. Only the three wagering UI types get a contribution percent.
 */
package app.mapping

import app.common.CurrencySymbols
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexGameV2Response

/**
 * bonusType is fixed per instance, so games shown for a different bonus type need their own
 * mapper.
 */
class BonusGameMapper(private val bonusType: BonusUIType) :
    Mapper<EldeNexGameV2Response, BonusGameEntity> {

    override fun map(from: EldeNexGameV2Response): BonusGameEntity {
        return BonusGameEntity(
            id = from.gameId ?: from.id,
            currency = CurrencySymbols.getCurrencyCode(),
            gameName = from.gameName,
            productImageUrl = from.gameImageUrl,
            verticalImageUrl = from.gameVerticalImageUrl,
            // Only wagering bonuses carry a contribution; it defaults to 100 when missing
            contributionPercent = if (listOf(
                    BonusUIType.Wagering,
                    BonusUIType.WagerCasinoV2,
                    BonusUIType.WagerMixedV2
                ).contains(bonusType)
            )
                from.contribution ?: 100.0
            else
                null,
            providerId = from.gameProviderId,
        )
    }

}
