package app.mapper

import app.common.CurrencySymbols
import app.format.formatIsoDateTimeDefault
import app.format.formatIsoMicrosToEnglish
import app.format.formatIsoToPattern
import app.format.formatServerDateTimeAlt
import app.util4.doubleOrZero
import app.util4.intOrZero
import app.util4.orElseGet
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import com.selvetia.casino.domain.enums.DeviceType
import com.selvetia.casino.domain.enums.bonuses.BonusAlternateType
import com.selvetia.casino.domain.enums.bonuses.BonusBetType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import com.selvetia.casino.domain.enums.bonuses.BonusTypeNew
import com.selvetia.casino.domain.enums.bonuses.MaxOddType
import com.selvetia.casino.domain.enums.bonuses.MinOddType
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.bonus.EldeNexHistoryItemResponse
import com.telbelia.dynamicsapi.data.response.bonus.campaign.AttachedBonusInfoResponse
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignItem
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignProductItem
import com.telbelia.universalapi.data.request.bonus.CUBonusCampaignProductItem
import com.telbelia.universalapi.data.response.bonus.CUBonusItemResponse
import java.util.Locale

/**
 * Bonus-domain mapping extensions into `BonusEntity` and `BonusGameEntity` values.
 */

fun EldeNexHistoryItemResponse.toBonusEntity(currencyShortName: String): BonusEntity =
    BonusEntity(
        id = clientBonusId,
        bonusId = bonusId,
        playerId = playerId,
        startDate = formatIsoToPattern(creationTime),
        title = name,
        endDate = formatIsoToPattern(creationTime),
        activationDate = formatIsoToPattern(activationDate),
        status = BonusStatus.findBy(status),
        bonusType = BonusTypeAlt.findBy(bonusType),
        maxTransferAmount = maxTransferAmount,
        maxRedeemAmount = redeemedAmount,
        bonusAmount = bonusAmount,
        remainAmount = remainAmount,
        expressType = MinOddType.findBy(expressOddType),
        numberOfSelections = minNumSelections,
        minBet = minBet,
        numberOfFreeSpins = numberOfFreeSpins,
        maxWageringOdd = maxWageringOdd,
        minWageringOdd = minWageringOdd,
        statusText = BonusStatus.findTextBy(status, null),
        currencyName = CurrencySymbols.currencyCodeFor(currencyShortName),
        timeDiff = formatIsoToPattern(startTime),
        timeDiff2 = formatIsoToPattern(finishTime),
        periodText = periodInHours.takeIf { it > 0 }
            ?.let {
                // Only a positive period gets text; zero or negative leaves periodText null. For
                // 24 the result is "24" followed by the translated word for hours, with digits
                // rendered for the default locale.
                String.format(
                    Locale.getDefault(), "%d %s", periodInHours,
                    TranslationsPrefService.general.hours
                )
            },

        usedFreeSpinCount = usedFreeSpinCount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        isCancelBonus = false,
        canBeActivated = false,
        cancelBonusBy = BonusTriggerType.findBy(triggerType),
        bonusFamilyType = BonusFamily.findBy(bonusFamily),
        wageringRemain = wageringRemain,

        playthroughAmount = playthroughAmount,
        playThroughCount = playThroughCount,
        isAutoWithdrawal = bonusAutocancelation,
        bonusAbuse = isBonusAbuse == true,
        isOneTimeBet = oneTimeBet == true,
        provider = provider,
    )

/**
 * Builds a minimal entity: id doubles as bonusId, and every field not named here keeps the
 * BonusEntity default.
 */
val AttachedBonusInfoResponse.bonus: BonusEntity
    get() {
        // Resolved once so alternateBonusType and bonusType always come from the same lookup.
        val bonusType = BonusAlternateType.findByType(bonusType)
        return BonusEntity(
            id = id,
            bonusId = id,
            title = name,
            alternateBonusType = bonusType,
            bonusType = bonusType.asType(),
            bonusFamilyType = BonusFamily.findBy(bonusFamily)
        )
    }

/**
 * Maps a campaign item. currencyShortName may be null and is used only to derive a fallback
 * currency name.
 */
fun BonusCampaignItem.toBonusEntity(currencyShortName: String?): BonusEntity {
    // The item's own currency is the primary source; the lambda derives a fallback from
    // currencyShortName.
    val currencyName = currency.orElseGet { resolveCurrencyName(currencyShortName) }
    return BonusEntity(
        id = id,
        bonusId = bonusCampaignId,
        title = title,
        startDate = bonusStartTime?.formatIsoDateTimeDefault(),
        activationDate = activationEndTime?.formatIsoDateTimeDefault(),
        numberOfFreeSpins = numberOfFreeSpins,
        remainFreeSpinCount = remainFreeSpinCount,
        status = BonusStatus.findBy(status),
        bonusType = BonusTypeNew.findBy(bonusType)
            .asType(productType = productType),
        bonusFamilyType = BonusFamily.findBy(productType),
        statusText = BonusStatus.findTextBy(status, null),

        wageringAmount = wageringTurnoverAmount,
        minBet = minBetAmount,
        resultText = description.orEmpty(),
        numberOfBonusGames = bonusGamesCount,

        bonusAmount = bonusAmount,
        isAutoWithdrawal = cancelBonusWhenWithdrawal,
        isCashOutAllowed = isCashoutAllowed,
        remainAmount = remainAmount,
        wageringAmount2 = remainTurnoverAmount,
        wageringTurnoverAmount = playedTurnoverAmount.doubleOrZero(),
        wageringFactor = wageringTurnoverFactor.intOrZero(),
        desktopBannerUrl = desktopBannerUrl.orEmpty(),
        mobileBannerUrl = mobileBannerUrl.orEmpty(),
        currencyName = currencyName,
        expressType = MinOddType.findBy(expressOddType),
        maxExpressType = MaxOddType.findBy(maxExpressOddType),
        minWageringOdd = minWageringOdd,
        maxWageringOdd = maxWageringOdd,
        numberOfSelections = minNumberOfSelections,

        timeDiff = formatServerDateTimeAlt(bonusStartTime),
        timeDiff2 = formatServerDateTimeAlt(bonusEndTime),
        usedFreeSpinCount = usedFreeSpinCount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        isCancelBonus = cancelableByPlayer,
        canBeActivated = canBeActivated,
        mobileImageUrl = mobileBannerUrl,
        maxTransferAmount = maxTransferAmount,
        hasPause = hasPause,

        maxRedeemAmount = maxRedeemAmount,
        periodText = periodInHours?.takeIf { it > 0 }
            ?.let {
                // Here periodInHours is nullable: null, zero and negative all leave periodText
                // null. Otherwise 12 becomes "12" followed by the translated word for hours.
                String.format(
                    Locale.getDefault(), "%d %s", it,
                    TranslationsPrefService.general.hours
                )
            },
        attachedCampaignId = attachedCampaignId,
        attachedBonusId = attachedBonusId,
        redeemedAmount = redeemedAmount,
        allowedDeviceTypes = deviceType?.map { DeviceType.getTypeByValue(it) },
        playthroughAmount = playthroughAmount,
        playThroughCount = playThroughCount,
        bonusAbuse = isAbuse,
        isOneTimeBet = isOneTimeBet,

        )
}

/**
 * playerId is fixed at -1 for this source. The mobile banner gets baseUrl prepended by plain
 * concatenation, so baseUrl must supply any separator, e.g. "base/" plus "a.png" gives
 * "base/a.png". A null banner becomes an empty string rather than null.
 */
fun CUBonusItemResponse.toBonusEntity(currencyShortName: String, baseUrl: String): BonusEntity {
    // Same precedence as the campaign mapper: the response currency is primary, and the lambda
    // derives a fallback from currencyShortName.
    val currencyName = currency.orElseGet { resolveCurrencyCode(currencyShortName) }
    return BonusEntity(
        id = id,
        bonusId = bonusCampaignId,
        playerId = -1L,
        title = title,
        startDate = formatIsoMicrosToEnglish(bonusStartTime),
        endDate = formatIsoMicrosToEnglish(activationEndTime),
        activationDate = formatIsoMicrosToEnglish(activationEndTime),
        statusText = BonusStatus.findTextBy(status, null),
        bonusType = BonusTypeNew.findBy(bonusType)
            .asType(productType = productType),
        status = BonusStatus.findBy(status),
        cancelBonusBy = BonusTriggerType.findBy(triggerType),
        bonusFamilyType = BonusFamily.findBy(bonusFamily = productType),
        expressType = MinOddType.findBy(expressOddType),
        maxExpressType = MaxOddType.findBy(maxExpressOddType),
        maxRedeemAmount = maxRedeemAmount,
        wageringAmount = wageringTurnoverAmount,
        bonusAmount = bonusAmount,
        remainAmount = remainBonusAmount,
        wageringTurnoverAmount = playedTurnoverAmount,
        wageringFactor = wageringTurnoverFactor.toInt(),
        mobileBannerUrl = mobileBannerUrl?.let { baseUrl + it } ?: "",
        currencyName = currencyName,
        minWageringOdd = minWageringOdd,
        maxWageringOdd = maxWageringOdd,
        numberOfSelections = minNumberOfSelections,
        timeDiff = formatIsoMicrosToEnglish(bonusStartTime),
        timeDiff2 = formatIsoMicrosToEnglish(bonusEndTime),
        numberOfFreeSpins = numberOfFreeSpins,
        remainFreeSpinCount = remainFreeSpinCount,
        dependBonus = winAmount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        isCancelBonus = cancelableByPlayer,
        canBeActivated = canBeActivated,
        realMoneyFactor = realMoneyTurnoverFactor.toInt(),
        isOneTimeBet = isOneTimeBet,
        bonusAbuse = isBonusAbuse,
        walletType = walletType,
    )
}

/**
 * A null contributionPercent counts as 100.0 for contributionPercent, while
 * contributionPercentNullable keeps the raw null so callers can tell an unset value from an
 * explicit 100. Every product starts unselected.
 */
fun BonusCampaignProductItem.toProductEntity(currencyShortName: String? = null): BonusGameEntity =
    BonusGameEntity(
        productId = productId,
        currencyName = CurrencySymbols.currencyCodeFor(currencyShortName),
        productName = productName,
        contributionPercent = contributionPercent ?: 100.0,
        desktopBannerUrl = productImageUrl,
        mobileBannerUrl = productVerticalImageUrl,
        contributionPercentNullable = contributionPercent,
        gameProviderId = gameProviderId,
        isSelected = false
    )

/**
 * Only the mobile banner is prefixed with baseUrl; the desktop banner keeps the raw
 * productImageUrl, including null. For a null image the mobile banner is an empty string.
 * Contribution defaults match the campaign product mapper.
 */
fun CUBonusCampaignProductItem.toProductEntity(
    currencyShortName: String?,
    baseUrl: String
): BonusGameEntity = BonusGameEntity(
    productId = productId,
    currencyName = CurrencySymbols.currencyCodeFor(currencyShortName),
    productName = productName,
    contributionPercent = contributionPercent ?: 100.0,
    desktopBannerUrl = productImageUrl,
    mobileBannerUrl = productImageUrl?.let { baseUrl + it } ?: "",
    contributionPercentNullable = contributionPercent,
    gameProviderId = gameProviderId,
    isSelected = false,
)

/**
 * Both helpers delegate to the same lookup and differ only in whether the short name may be null.
 */
private fun resolveCurrencyName(currencyShortName: String?): String =
    CurrencySymbols.currencyCodeFor(currencyShortName)

private fun resolveCurrencyCode(currencyShortName: String): String =
    CurrencySymbols.currencyCodeFor(currencyShortName)
