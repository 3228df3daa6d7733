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
 * Maps a version 2 bonus response to a BonusEntity, with isVersion2 always set to true.
 */
class BonusEntityMapper : Mapper<EldeNexItemV2Response, BonusEntity> {

    override fun map(from: EldeNexItemV2Response): BonusEntity {
        return from.toBonusEntity()
    }

    private fun EldeNexItemV2Response.toBonusEntity(): BonusEntity {
        // Null counts as zero in the derived counts: 10 spins with 4 remaining gives
        // usedFreeSpinCount 6. The balance falls back to spinAmount only when amount is null. The
        // currency always comes from the app-wide code, never from the response. Both dates are
        // reformatted here.
        return BonusEntity(
            id = playerBonusId,
            bonusId = bonusId,
            name = bonusName,
            bonusText = BonusStatus.findTextBy(status, null),
            type = BonusUIType.findTypeByV2(
                BonusTypeV2.safeValueOf(bonusType),
                BonusSubTypeV2.safeValueOf(bonusSubType),
                BonusFreeGameTypeV2.safeValueOf(freeGameType)
            ),
            status = BonusStatus.findBy(status),
            amount = amount ?: spinAmount,
            currency = CurrencySymbols.getCurrencyCode(),
            redeemedAmount = redeemedAmount,
            maxRedeemedAmount = maxRedeemedAmount,
            maxTransferAmount = maxTransferAmount,
            turnoverAmount = turnoverAmount,
            turnoverLeft = turnoverLeft,
            startTime = formatServerDateTimeAlt(issuedDate),
            finishTime = formatServerDateTimeAlt(expirationDate),
            freeSpinCount = spinCount,
            remainFreeSpinCount = remainingSpinCount,
            usedFreeSpinCount = spinCount.intOrZero() - remainingSpinCount.intOrZero(),
            remainAmount = bonusRemain,
            cashoutAmount = bonusRemain,
            // turnover already wagered
            playedTurnoverAmount = turnoverAmount.doubleOrZero() - turnoverLeft.doubleOrZero(),
            bannerUrl = contentImageUrl.orEmpty(),
            cancelableByPlayer = supportPlayerCancellation,
            isCombined = isCombined,
            isVersion2 = true,
        )
    }
}
