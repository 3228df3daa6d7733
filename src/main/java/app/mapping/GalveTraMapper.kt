/*
 * Maps a bonus item response into a `BonusEntity`, turning raw codes into domain enums through
 * each enum's `findBy` and formatting ISO timestamps into display strings. The currency is not
 * read from the item. It is looked up once per call from the short name given at construction, so
 * all items mapped by one instance share it. The raw `bonusType` is kept in `newType` next to its
 * resolved `type`.
 */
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
 * `currencyShortName` is resolved through `CurrencySymbols.currencyCodeFor` on every mapping.
 */
class GalveTraMapper(
    private val currencyShortName: String,
) : Mapper<CUGalveTraItemResponse, BonusEntity> {


    override fun map(from: CUGalveTraItemResponse): BonusEntity {
        return toGalveTraEntity(from)
    }

    /**
     * Fields not passed here, such as description, banner URLs, used and remaining free spins,
     * device types and sport games, take the `BonusEntity` defaults. `bonusText` is derived from
     * the status alone, with null as the second lookup argument. `creationTime` is formatted with
     * `formatIsoToPattern`, while start and finish times use the micros-aware formatter.
     */
    fun toGalveTraEntity(from: CUGalveTraItemResponse): BonusEntity {
        // `id` and `bonusId` are both the client bonus id. Start and finish times go through the
        // micros-aware English formatter, and `creationTime` feeds both `date` and `startTime`.
        // History rows can't be cancelled or paused. The overall odds and the event odds hold
        // the same values.
        return BonusEntity(
            id = from.clientBonusId,
            bonusId = from.clientBonusId,
            playerId = from.playerId,
            name = from.name,
            activationDate = formatIsoMicrosToEnglish(
                from.startTime
            ),
            finishTime = formatIsoMicrosToEnglish(
                from.finishTime
            ),
            maxRedeemedAmount = from.maxRedeemAmount,
            turnoverAmount = from.wageringTurnover,
            minBetAmount = from.minBet,
            freeSpinCount = from.numberOfFreeSpins,
            currency = CurrencySymbols.currencyCodeFor(currencyShortName),
            minOdds = from.minWageringOdd,
            maxOdds = from.maxWageringOdd,
            amount = from.bonusAmount,
            type = BonusTypeAlt.findBy(from.bonusType),
            status = BonusStatus.findBy(from.status),
            betType = BonusBetType.findBy(from.sportAllowedBetType),
            bonusText = BonusStatus.findTextBy(from.status, null),
            minOddType = MinOddType.findBy(from.expressOddType),
            date = formatIsoToPattern(
                from.creationTime
            ),
            minNumberOfSelections = from.minNumSelections,
            startTime = formatIsoToPattern(from.creationTime),
            turnoverLeft = from.turnoverRemain,
            trigger = BonusTriggerType.findBy(from.triggerType),
            bonusFamily = BonusFamily.findBy(from.bonusFamily),
            cancelableByPlayer = false,
            canPause = false,
            playTroughAmount = from.playthroughAmount,
            playTroughCount = from.playThroughCount,
            walletType = from.walletType,
            newType = from.bonusType,
            minEventOdds = from.minWageringOdd,
            maxEventOdds = from.maxWageringOdd,
            minTotalOdds = from.minTotalOdd,
            maxTotalOdds = from.maxTotalOdd,
        )
    }
}
