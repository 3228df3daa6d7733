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
 * Flattens a v2 bonus details response, including its optional sportDetails, into a BonusEntity.
 */
class BonusMapper : Mapper<EldeNexItemDetailsV2Response, BonusEntity> {

    override fun map(from: EldeNexItemDetailsV2Response) = mapBonus(from)

    fun mapBonus(from: EldeNexItemDetailsV2Response) = BonusEntity(
        id = from.playerBonusId,
        bonusId = from.bonusId,
        type = BonusUIType.findTypeByV2(
            mainType = BonusTypeV2.safeValueOf(from.bonusType),
            subType = BonusSubTypeV2.safeValueOf(from.bonusSubType),
            freeGameType = BonusFreeGameTypeV2.safeValueOf(from.freeGameType)
        ),
        status = BonusStatus.findBy(from.status),
        name = from.bonusName,
        statusText = BonusStatus.findTextBy(from.status, null),
        description = from.description.orEmpty(),
        amount = from.amount ?: from.spinAmount,
        isAutoCancellation = from.autoCancellation == true,
        currencyCode = CurrencySymbols.currencyCode,
        redeemedAmount = from.redeemedAmount,
        maxRedeemedAmount = from.maxRedeemedAmount,
        spinCountOriginal = from.spinCount,
        spinCountLeft = from.remainingSpinCount,
        spinCountUsed = from.spinCount.intOrZero().minus(from.remainingSpinCount.intOrZero()),
        eligibleDeviceTypes = from.deviceTypes?.map {
            DeviceType.getTypeByValue(it)
        },
        rollover = from.turnoverAmount,
        rolloverLeft = from.turnoverLeft,
        rolloverUsed = from.turnoverAmount.doubleOrZero() - from.turnoverLeft.doubleOrZero(),
        bonusRemain = from.bonusRemain,
        canceledAmount = from.bonusRemain,
        imageUrl = from.contentImageUrl.orEmpty(),
        triggerType = BonusTriggerType.findBy(from.triggerType),
        issuedDate = formatServerDateTimeAlt(from.issuedDate),
        expirationDate = formatServerDateTimeAlt(from.expirationDate),
        activatedDate = formatServerDateTimeAlt(from.activatedDate),
        isOneTimeBet = from.sportDetails?.oneTimeBet == true,
        isSportBet = true,
        isAllSportGames = from.isAllSportGames == true,
        isAllCasinoGames = from.isAllCasinoGames == true,
        isCombined = from.isCombined,
        betType = BonusBetType.findTypeByV2(BonusSportBetTypeV2.safeValueOf(from.sportDetails?.betType)),
        eventType = BonusSportEventTypeV2.safeValueOf(from.sportDetails?.eventType),
        minBetAmount = from.minBetAmount,
        minWageringEventOdd = from.sportDetails?.minWageringEventOdd,
        maxWageringEventOdd = from.sportDetails?.maxWageringEventOdd,
        minWageringTotalOdd = from.sportDetails?.minWageringTotalOdd,
        maxWageringTotalOdd = from.sportDetails?.maxWageringTotalOdd,
        minWageringPellaDexTotalOdd = from.sportDetails?.minWageringPellaDexTotalOdd,
        maxWageringPellaDexTotalOdd = from.sportDetails?.maxWageringPellaDexTotalOdd,
        pellaDexMinNumbOfSelections = from.sportDetails?.pellaDexMinNumbOfSelections,
        minNumbOfSelections = from.sportDetails?.minNumbOfSelections,
        isCashOutAllowed = from.sportDetails?.isCashOutAllowed == true,
        isAbuse = from.sportDetails?.isAbuse == true,
        supportPlayerCancellation = from.supportPlayerCancellation,
    )
}
