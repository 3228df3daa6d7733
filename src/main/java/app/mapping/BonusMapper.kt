/*
 * Converts a v2 bonus details response into a BonusEntity in one expression. Raw enum strings pass
 * through safeValueOf or findBy lookups, and nullable flags collapse to false through == true
 * checks. A few values are derived rather than copied: amount, used free spins and played
 * turnover. The currency code comes from CurrencySymbols instead of the response.
 */
package app.mapping

import app.common.CurrencySymbols
import app.format.formatServerDateTimeAlt
import app.mapper.Mapper
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.bonuses.BonusBetType
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusFreeGameTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSportBetTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSportEventTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSubTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexItemDetailsV2Response
import app.util4.doubleOrZero
import app.util4.intOrZero

/**
 * Holds no fields, so one instance can be reused for any number of responses.
 */
class BonusMapper : Mapper<EldeNexItemDetailsV2Response, BonusEntity> {

    /**
     * Forwards to mapBonus, so the Mapper interface and direct callers get the same entity.
     */
    override fun map(from: EldeNexItemDetailsV2Response) = mapBonus(from)

    /**
     * amount falls back to spinAmount when amount is null. usedFreeSpinCount subtracts
     * remainingSpinCount from spinCount with nulls read as 0, so 10 and 3 give 7, while a null
     * spinCount with 3 remaining gives -3. playedTurnoverAmount works the same way in doubles, so
     * 100.0 and 40.0 give 60.0. remainAmount and cashoutAmount both take bonusRemain, and
     * isVersion2 is fixed to true. Sport limits are read through the nullable sportDetails and
     * stay null when it is absent. Flags such as isCashoutAllowed are true only when the source is
     * exactly true.
     */
    fun mapBonus(from: EldeNexItemDetailsV2Response) = BonusEntity(
        id = from.playerBonusId,
        bonusId = from.bonusId,
        type = BonusUIType.findTypeByV2(
            type = BonusTypeV2.safeValueOf(from.bonusType),
            subType = BonusSubTypeV2.safeValueOf(from.bonusSubType),
            freeGameType = BonusFreeGameTypeV2.safeValueOf(from.freeGameType)
        ),
        status = BonusStatus.findBy(from.status),
        name = from.bonusName,
        bonusText = BonusStatus.findTextBy(from.status, null),
        description = from.description.orEmpty(),
        amount = from.amount ?: from.spinAmount,
        autoCancellation = from.autoCancellation == true,
        currency = CurrencySymbols.getCurrencyCode(),
        redeemedAmount = from.redeemedAmount,
        maxRedeemedAmount = from.maxRedeemedAmount,
        freeSpinCount = from.spinCount,
        remainFreeSpinCount = from.remainingSpinCount,
        usedFreeSpinCount = from.spinCount.intOrZero().minus(from.remainingSpinCount.intOrZero()),
        deviceTypes = from.deviceTypes?.map {
            // Each raw device value is looked up on its own, and a null deviceTypes list stays
            // null rather than becoming empty.
            DeviceType.getTypeByValue(it)
        },
        turnoverAmount = from.turnoverAmount,
        turnoverLeft = from.turnoverLeft,
        playedTurnoverAmount = from.turnoverAmount.doubleOrZero() - from.turnoverLeft.doubleOrZero(),
        remainAmount = from.bonusRemain,
        cashoutAmount = from.bonusRemain,
        bannerUrl = from.contentImageUrl.orEmpty(),
        trigger = BonusTriggerType.findBy(from.triggerType),
        startTime = formatServerDateTimeAlt(from.issuedDate),
        finishTime = formatServerDateTimeAlt(from.expirationDate),
        activationDate = formatServerDateTimeAlt(from.activatedDate),
        oneTimeBetAllowed = from.sportDetails?.oneTimeBet == true,
        isVersion2 = true,
        isAllSportGames = from.isAllSportGames == true,
        isAllCasinoGames = from.isAllCasinoGames == true,
        isCombined = from.isCombined,
        betType = BonusBetType.findTypeByV2(BonusSportBetTypeV2.safeValueOf(from.sportDetails?.betType)),
        sportEventType = BonusSportEventTypeV2.safeValueOf(from.sportDetails?.eventType),
        minBetAmount = from.minBetAmount,
        minEventOdds = from.sportDetails?.minWageringEventOdd,
        maxEventOdds = from.sportDetails?.maxWageringEventOdd,
        minTotalOdds = from.sportDetails?.minWageringTotalOdd,
        maxTotalOdds = from.sportDetails?.maxWageringTotalOdd,
        pellaDexMinTotalOdds = from.sportDetails?.minWageringPellaDexTotalOdd,
        pellaDexMaxTotalOdds = from.sportDetails?.maxWageringPellaDexTotalOdd,
        pellaDexMinNumberOfSelections = from.sportDetails?.pellaDexMinNumbOfSelections,
        minNumberOfSelections = from.sportDetails?.minNumbOfSelections,
        isCashoutAllowed = from.sportDetails?.isCashOutAllowed == true,
        bonusAbuseCheck = from.sportDetails?.isAbuse == true,
        cancelableByPlayer = from.supportPlayerCancellation,
    )
}
