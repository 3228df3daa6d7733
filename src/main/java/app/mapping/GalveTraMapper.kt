package app.mapping

import app.common.CurrencySymbols
import app.format.formatIsoMicrosToEnglish
import app.format.formatIsoToPattern
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusBetType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.MinOddType
import com.telbelia.universalapi.data.response.bonus.CUGalveTraItemResponse

/**
 * `currencyShortName` is applied to every item, because the history response carries no currency
 * of its own.
 */
class GalveTraMapper(
    private val currencyShortName: String,
) : Mapper<CUGalveTraItemResponse, BonusEntity> {


    override fun map(from: CUGalveTraItemResponse): BonusEntity {
        return toGalveTraEntity(from)
    }

    fun toGalveTraEntity(from: CUGalveTraItemResponse): BonusEntity {
        // `id` and `bonusId` are both the client bonus id. Start and finish times go through the
        // micros-aware English formatter. The last update time is formatted into `bonusMessage`,
        // and `creationTime` feeds both `creationTime` and `startTime`. `isUsed` and
        // `isFreeSpinPaused` are always false here. The overview odds and the wagering odds hold
        // the same values.
        return BonusEntity(
            id = from.clientBonusId,
            bonusId = from.clientBonusId,
            playerId = from.playerId,
            bonusName = from.name,
            activationDate = formatIsoMicrosToEnglish(
                from.startTime
            ),
            finishDate = formatIsoMicrosToEnglish(
                from.finishTime
            ),
            bonusMessage = formatIsoToPattern(
                from.lastUpdateTime
            ),
            maxRedeemAmount = from.maxRedeemAmount,
            wageringTurnover = from.wageringTurnover,
            minBet = from.minBet,
            freeSpinsCount = from.numberOfFreeSpins,
            currency = CurrencySymbols.currencyCodeFor(currencyShortName),
            overviewMinWageringOdd = from.minWageringOdd,
            overviewMaxWageringOdd = from.maxWageringOdd,
            bonusAmount = from.bonusAmount,
            type = BonusTypeAlt.findBy(from.bonusType),
            status = BonusStatus.findBy(from.status),
            sportAllowedBetType = BonusBetType.findBy(from.sportAllowedBetType),
            bonusText = BonusStatus.findTextBy(from.status, null),
            minOddType = MinOddType.findBy(from.expressOddType),
            turnoverRemain = from.turnoverRemain,
            creationTime = formatIsoToPattern(
                from.creationTime
            ),
            minNumberOfSelections = from.minNumSelections,
            startTime = formatIsoToPattern(from.creationTime),
            wageringRemain = from.wageringRemain,
            triggerType = BonusTriggerType.findBy(from.triggerType),
            bonusFamily = BonusFamily.findBy(from.bonusFamily),
            isUsed = false,
            isFreeSpinPaused = false,
            playthroughAmount = from.playthroughAmount,
            playTroughCount = from.playThroughCount,
            walletType = from.walletType,
            bonusType = from.bonusType,
            minWageringOdd = from.minWageringOdd,
            maxWageringOdd = from.maxWageringOdd,
            minTotalOdd = from.minTotalOdd,
            maxTotalOdd = from.maxTotalOdd,
        )
    }
}
