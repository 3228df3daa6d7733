/*
 * Converts one bonus history item into a BonusEntity. Both the status text and the status come
 * from the same status code. The UI type is resolved from the bonus type and free game type
 * through BonusUIType.findTypeByV2. Dates go through formatServerDateTimeAlt, and the currency is
 * read from CurrencySymbols each time map runs.
 */
package app.mapping

import app.common.CurrencySymbols
import app.format.formatServerDateTimeAlt
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusFreeGameTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSubTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexHistoryItemV2Response

/**
 * Every entity built here is flagged as version 2. id holds the player's bonus id and bonusId
 * the bonus definition's id.
 */
class GalveTraMapper2 : Mapper<EldeNexHistoryItemV2Response, BonusEntity> {

    /**
     * The sub type passed to findTypeByV2 is always resolved from the fixed value -1, not from the
     * response. So the UI type depends only on the bonus type and free game type.
     */
    override fun map(from: EldeNexHistoryItemV2Response): BonusEntity {
        // amount falls back to spinAmount when the response has no amount. The three spin counts
        // are copied without any check between them.
        return BonusEntity(
            id = from.playerBonusId,
            bonusId = from.bonusId,
            name = from.bonusName,
            bonusText = BonusStatus.findTextBy(from.status, null),
            type = BonusUIType.findTypeByV2(
                type = BonusTypeV2.safeValueOf(from.bonusType),
                subType = BonusSubTypeV2.safeValueOf(-1),
                freeGameType = BonusFreeGameTypeV2.safeValueOf(from.freeGameType)
            ),
            status = BonusStatus.findBy(from.status),
            amount = from.amount ?: from.spinAmount,
            redeemedAmount = from.redeemedAmount,
            freeSpinCount = from.spinCount,
            usedFreeSpinCount = from.usedFreeSpinCount,
            remainFreeSpinCount = from.remainingSpinCount,
            startTime = formatServerDateTimeAlt(from.startDate),
            finishTime = formatServerDateTimeAlt(from.endDate),
            currency = CurrencySymbols.getCurrencyCode(),
            isVersion2 = true,
        )
    }
}
