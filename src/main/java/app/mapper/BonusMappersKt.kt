/*
 * Converts bonus responses from several backend models into BonusEntity values, and campaign
 * product items into BonusGameEntity values. Each bonus mapper resolves its enum fields through
 * findBy lookups and formats timestamps with a formatter chosen for that source. Each also turns a
 * currency short name into a code through CurrencySymbols. The mappers differ in which fields they
 * fill. The EldeNexHistoryItemResponse mapper fixes cancelableByPlayer and canBeActivated to false
 * and treats a null abuse or one-time-bet flag as false. The CU mappers prefix image paths with a
 * caller-supplied baseUrl.
 */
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
        date = formatIsoToPattern(creationTime),
        name = name,
        activationDate = formatIsoToPattern(activationDate),
        status = BonusStatus.findBy(status),
        type = BonusTypeAlt.findBy(bonusType),
        maxTransferAmount = maxTransferAmount,
        maxRedeemedAmount = redeemedAmount,
        amount = bonusAmount,
        remainAmount = remainAmount,
        minOddType = MinOddType.findBy(expressOddType),
        minNumberOfSelections = minNumSelections,
        minBetAmount = minBet,
        freeSpinCount = numberOfFreeSpins,
        maxOdds = maxWageringOdd,
        minOdds = minWageringOdd,
        bonusText = BonusStatus.findTextBy(status, null),
        currency = CurrencySymbols.currencyCodeFor(currencyShortName),
        startTime = formatIsoToPattern(startTime),
        finishTime = formatIsoToPattern(finishTime),
        periodHours = periodInHours.takeIf { it > 0 }
            ?.let {
                // Only a positive period gets text; zero or negative leaves periodHours null. For
                // 24 the result is "24" followed by the translated word for hours, with digits
                // rendered for the default locale.
                String.format(
                    Locale.getDefault(), "%d %s", periodInHours,
                    TranslationsPrefService.general.hours
                )
            },

        usedFreeSpinCount = usedFreeSpinCount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        cancelableByPlayer = false,
        canBeActivated = false,
        trigger = BonusTriggerType.findBy(triggerType),
        bonusFamily = BonusFamily.findBy(bonusFamily),
        turnoverLeft = wageringRemain,

        playTroughAmount = playthroughAmount,
        playTroughCount = playThroughCount,
        autoCancellation = bonusAutocancelation,
        bonusAbuseCheck = isBonusAbuse == true,
        oneTimeBetAllowed = oneTimeBet == true,
        provider = provider,
    )

/**
 * The getter builds a new entity on every read. The attached info supplies a single id, which
 * fills both id and bonusId, and every field not passed keeps BonusEntity's defaults.
 */
val AttachedBonusInfoResponse.bonus: BonusEntity
    get() {
        // The type is looked up once, so bonusAlternateType and type come from the same value,
        // with type being its asType() projection.
        val bonusType = BonusAlternateType.findByType(bonusType)
        return BonusEntity(
            id = id,
            bonusId = id,
            name = name,
            bonusAlternateType = bonusType,
            type = bonusType.asType(),
            bonusFamily = BonusFamily.findBy(bonusFamily)
        )
    }

/**
 * Unlike the history mapper, this one takes cancelableByPlayer, canBeActivated and the abuse and
 * one-time-bet flags straight from the response. date and activationDate use safe calls, so a null
 * bonusStartTime or activationEndTime leaves that field null without calling the formatter.
 * startTime and finishTime pass the possibly null times directly to formatServerDateTimeAlt.
 */
fun BonusCampaignItem.toBonusEntity(currencyShortName: String?): BonusEntity {
    // The lambda handed to orElseGet is the only place currencyShortName is used. It derives a
    // code through CurrencySymbols, and the item's own currency is the receiver.
    val currencyName = currency.orElseGet { resolveCurrencyName(currencyShortName) }
    // bannerUrl gets mobileBannerUrl as is, while mobileBannerUrl itself goes through orEmpty(),
    // so the two differ when the response has no banner. productType feeds both the asType call
    // for type and the bonusFamily lookup.
    return BonusEntity(
        id = id,
        bonusId = bonusCampaignId,
        name = title,
        date = bonusStartTime?.formatIsoDateTimeDefault(),
        activationDate = activationEndTime?.formatIsoDateTimeDefault(),
        freeSpinCount = numberOfFreeSpins,
        remainFreeSpinCount = remainFreeSpinCount,
        status = BonusStatus.findBy(status),
        type = BonusTypeNew.findBy(bonusType)
            .asType(bonusFamily = productType),
        bonusFamily = BonusFamily.findBy(productType),
        bonusText = BonusStatus.findTextBy(status, null),

        turnoverAmount = wageringTurnoverAmount,
        minBetAmount = minBetAmount,
        description = description.orEmpty(),
        gamesCountV1 = bonusGamesCount,

        amount = bonusAmount,
        autoCancellation = cancelBonusWhenWithdrawal,
        isCashoutAllowed = isCashoutAllowed,
        remainAmount = remainAmount,
        turnoverLeft = remainTurnoverAmount,
        playedTurnoverAmount = playedTurnoverAmount.doubleOrZero(),
        wageringTurnoverFactor = wageringTurnoverFactor.intOrZero(),
        desktopBannerUrl = desktopBannerUrl.orEmpty(),
        mobileBannerUrl = mobileBannerUrl.orEmpty(),
        currency = currencyName,
        minOddType = MinOddType.findBy(expressOddType),
        maxOddType = MaxOddType.findBy(maxExpressOddType),
        minOdds = minWageringOdd,
        maxOdds = maxWageringOdd,
        minNumberOfSelections = minNumberOfSelections,

        startTime = formatServerDateTimeAlt(bonusStartTime),
        finishTime = formatServerDateTimeAlt(bonusEndTime),
        usedFreeSpinCount = usedFreeSpinCount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        cancelableByPlayer = cancelableByPlayer,
        canBeActivated = canBeActivated,
        bannerUrl = mobileBannerUrl,
        maxTransferAmount = maxTransferAmount,
        canPause = hasPause,

        maxRedeemedAmount = maxRedeemAmount,
        periodHours = periodInHours?.takeIf { it > 0 }
            ?.let {
                // Here periodInHours is nullable: null, zero and negative all leave periodHours
                // null. Otherwise 12 becomes "12" followed by the translated word for hours.
                String.format(
                    Locale.getDefault(), "%d %s", it,
                    TranslationsPrefService.general.hours
                )
            },
        attachedCampaignId = attachedCampaignId,
        attachedBonusId = attachedBonusId,
        redeemedAmount = redeemedAmount,
        deviceTypes = deviceType?.map { DeviceType.getTypeByValue(it) },
        playTroughAmount = playthroughAmount,
        playTroughCount = playThroughCount,
        bonusAbuseCheck = isAbuse,
        oneTimeBetAllowed = isOneTimeBet,

        )
}

/**
 * This response carries no player id, so playerId is pinned to -1L. bonusStartTime feeds both date
 * and startTime through formatIsoMicrosToEnglish, so those two fields always match.
 */
fun CUBonusItemResponse.toBonusEntity(currencyShortName: String, baseUrl: String): BonusEntity {
    // As in the campaign mapper, currencyShortName reaches CurrencySymbols only through this
    // lambda.
    val currencyName = currency.orElseGet { resolveCurrencyCode(currencyShortName) }
    // mobileBannerUrl is baseUrl joined directly to the path with no separator added, so a base
    // "cdn/" and a path "img/a.png" give "cdn/img/a.png", and a null path gives an empty string.
    return BonusEntity(
        id = id,
        bonusId = bonusCampaignId,
        playerId = -1L,
        name = title,
        date = formatIsoMicrosToEnglish(bonusStartTime),
        activationDate = formatIsoMicrosToEnglish(activationEndTime),
        bonusText = BonusStatus.findTextBy(status, null),
        type = BonusTypeNew.findBy(bonusType)
            .asType(bonusFamily = productType),
        status = BonusStatus.findBy(status),
        trigger = BonusTriggerType.findBy(triggerType),
        bonusFamily = BonusFamily.findBy(productType),
        minOddType = MinOddType.findBy(expressOddType),
        maxOddType = MaxOddType.findBy(maxExpressOddType),
        maxRedeemedAmount = maxRedeemAmount,
        turnoverAmount = wageringTurnoverAmount,
        amount = bonusAmount,
        remainAmount = remainBonusAmount,
        playedTurnoverAmount = playedTurnoverAmount,
        wageringTurnoverFactor = wageringTurnoverFactor.toInt(),
        mobileBannerUrl = mobileBannerUrl?.let { baseUrl + it } ?: "",
        currency = currencyName,
        minOdds = minWageringOdd,
        maxOdds = maxWageringOdd,
        minNumberOfSelections = minNumberOfSelections,
        startTime = formatIsoMicrosToEnglish(bonusStartTime),
        finishTime = formatIsoMicrosToEnglish(bonusEndTime),
        freeSpinCount = numberOfFreeSpins,
        remainFreeSpinCount = remainFreeSpinCount,
        winAmount = winAmount,
        betType = BonusBetType.findBy(sportAllowedBetType),
        cancelableByPlayer = cancelableByPlayer,
        canBeActivated = canBeActivated,
        realMoneyTurnoverFactor = realMoneyTurnoverFactor.toInt(),
        oneTimeBetAllowed = isOneTimeBet,
        bonusAbuseCheck = isBonusAbuse,
        walletType = walletType,
    )
}

/**
 * A null contributionPercent counts as 100.0 for contributionPercent, while percentage keeps
 * the raw null so callers can tell an unset value from an explicit 100.
 */
fun BonusCampaignProductItem.toProductEntity(currencyShortName: String? = null): BonusGameEntity =
    BonusGameEntity(
        id = productId,
        currency = CurrencySymbols.currencyCodeFor(currencyShortName),
        gameName = productName,
        contributionPercent = contributionPercent ?: 100.0,
        productImageUrl = productImageUrl,
        verticalImageUrl = productVerticalImageUrl,
        percentage = contributionPercent,
        providerId = gameProviderId,
    )

/**
 * Only the vertical image is prefixed with baseUrl; productImageUrl stays raw, including null.
 * For a null image the vertical image is an empty string.
 * Contribution defaults match the campaign product mapper.
 */
fun CUBonusCampaignProductItem.toProductEntity(
    currencyShortName: String?,
    baseUrl: String
): BonusGameEntity = BonusGameEntity(
    id = productId,
    currency = CurrencySymbols.currencyCodeFor(currencyShortName),
    gameName = productName,
    contributionPercent = contributionPercent ?: 100.0,
    productImageUrl = productImageUrl,
    verticalImageUrl = productImageUrl?.let { baseUrl + it } ?: "",
    percentage = contributionPercent,
    providerId = gameProviderId,
)

/**
 * Both helpers delegate to CurrencySymbols.currencyCodeFor and differ only in whether the short
 * name may be null. This nullable one serves the campaign mapper.
 */
private fun resolveCurrencyName(currencyShortName: String?): String =
    CurrencySymbols.currencyCodeFor(currencyShortName)

/**
 * This non-null variant serves the CU bonus mapper.
 */
private fun resolveCurrencyCode(currencyShortName: String): String =
    CurrencySymbols.currencyCodeFor(currencyShortName)
