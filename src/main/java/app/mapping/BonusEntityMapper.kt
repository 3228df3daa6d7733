package app.mapping

import app.common.CurrencySymbols
import app.format.formatServerDateTimeAlt
import app.mapper.Mapper
import app.util4.doubleOrZero
import app.util4.intOrZero
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusFreeGameTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusSubTypeV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexItemV2Response

/**
 * Maps a version 2 bonus response to a BonusEntity, with isV2 always set to true.
 */
class BonusEntityMapper : Mapper<EldeNexItemV2Response, BonusEntity> {

    override fun Create(from: EldeNexItemV2Response): BonusEntity {
        return from.toBonusEntity()
    }

    private fun EldeNexItemV2Response.toBonusEntity(): BonusEntity {
        // Null counts as zero in the derived counts: 10 spins with 4 remaining gives
        // completedSpinCount 6. The balance falls back to spinAmount only when amount is null. The
        // currency always comes from the app-wide code, never from the response. Both dates are
        // reformatted here.
        return BonusEntity(
            bonusId = playerBonusId,
            bonusTypeId = bonusId,
            bonusName = bonusName,
            bonusNameText = BonusStatus.findTextBy(status, null),
            type = BonusUIType.findTypeByV2(
                BonusTypeV2.safeValueOf(bonusType),
                BonusSubTypeV2.safeValueOf(bonusSubType),
                BonusFreeGameTypeV2.safeValueOf(freeGameType)
            ),
            status = BonusStatus.findBy(status),
            balance = amount ?: spinAmount,
            currency = CurrencySymbols.getCurrencyCode(),
            maxRedeemedAmount = redeemedAmount,
            maxLimitRedeemedAmount = maxRedeemedAmount,
            maxLimitTransferredAmount = maxTransferAmount,
            turnoverAmount = turnoverAmount,
            turnoverBalance = turnoverLeft,
            issuedDate = formatServerDateTimeAlt(issuedDate),
            expiredDate = formatServerDateTimeAlt(expirationDate),
            spinCount = spinCount,
            currentSpinCount = remainingSpinCount,
            completedSpinCount = intOrZero(spinCount) - intOrZero(remainingSpinCount),
            bonusRemain = bonusRemain,
            bonusRemainLabel = bonusRemain,
            // turnover already wagered
            maxTurnoverAmount = doubleOrZero(turnoverAmount) - doubleOrZero(turnoverLeft),
            contentImageUrl = contentImageUrl.orEmpty(),
            enableCancellation = supportPlayerCancellation,
            isCombined = isCombined,
            isV2 = true,
        )
    }
}
