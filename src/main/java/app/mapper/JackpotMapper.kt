package app.mapper

import app.common.CurrencySymbols
import app.format.formatUsDateTimeNoMeridiem
import app.format.formatUsDateTimeShort
import app.resources.DrawableResources
import app.util4.intOrZero
import app.util4.roundToScale
import com.selvetia.casino.domain.enums.JackPotSuit
import com.selvetia.jackpot.domain.entity.DirectJackpotsWrapperEntity
import com.selvetia.jackpot.domain.entity.JackpotEntity
import com.selvetia.jackpot.domain.entity.TopWinnerEntity
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.JackPotItem
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.TopWinner
import com.telbelia.universalapi.data.response.jackpot.CUJackPotsItemResponse
import com.telbelia.universalapi.data.response.jackpot.egt.LevelsItem
import com.telbelia.universalapi.data.response.jackpot.egt.TopYearlyWinnersItem
import com.telbelia.universalapi.data.response.jackpot.pragmatic.JackpotsItem
import game.jackpot.ProviderCategory

/**
 * The name comes from the first entry whose language code matches ignoring case, so "EN" matches
 * "en". If none matches, defaultName is used, then an empty string.
 */
fun CUJackPotsItemResponse.toDirectJackpotsWrapper(languageCode: String): DirectJackpotsWrapperEntity =
    DirectJackpotsWrapperEntity(
        uuid = webPageJackpotWidgetId,
        orderId = orderId,
        provider = ProviderCategory.fromProviderType(jackpotProviderType),
        image = pngImage,
        name = names?.find { it.languageCode.equals(languageCode, true) }?.name ?: defaultName ?: ""
    )

/**
 * totalWinners and totalWinnersCount both take wins. Null nicknames become empty strings, and
 * amounts are passed without rounding.
 */
fun JackPotItem.toCasinoJackpot(
    currency: String,
    decimalRound: Int,
    imageMode: Int
) = JackpotEntity.Casino(
    imageMode = imageMode,
    providerImage = DrawableResources.provider_amusnet,
    currentAmount = current,
    currencySymbol = CurrencySymbols.currencyCodeFor(currency),
    totalWinners = wins,
    selvaBex = topMonthlyWinners?.map(TopWinner::toTopWinnerEntity) ?: emptyList(),
    maxLastAmount = largestWin,
    maxLastDate = largestWinDate.formatUsDateTimeShort(),
    maxLastNickName = largestWinUser ?: "",
    minLastAmount = lastWin,
    minLastDate = lastWinDate.formatUsDateTimeShort(),
    minLastNickName = lastWinUser ?: "",
    totalWinnersCount = wins,
    decimalRound = decimalRound,
)

/**
 * Both last-win amounts are rounded to decimalRound here. totalWinnersCount is the size of the
 * yearly list, not winsLevel. imageMode is null for an unrecognised jackpotType.
 */
fun LevelsItem.toCasinoJackpotLevels(
    currency: String,
    decimalRound: Int,
) = JackpotEntity.Casino(
    imageMode = JackPotSuit.safeValueOfEgt(jackpotType)?.iconRes,
    providerImage = DrawableResources.provider_amusnet,
    currentAmount = currentLevel,
    currencySymbol = CurrencySymbols.currencyCodeFor(currency),
    totalWinners = winsLevel.intOrZero,
    selvaBex = topYearlyWinners?.map(TopYearlyWinnersItem::toTopWinnerEntity) ?: emptyList(),
    maxLastAmount = roundToScale(largestWinLevel, decimalRound),
    maxLastDate = largestWinDateLevel.formatUsDateTimeNoMeridiem(),
    maxLastNickName = largestWinUserLevel,
    minLastAmount = roundToScale(lastWinLevel, decimalRound),
    minLastDate = lastWinDateLevel.formatUsDateTimeNoMeridiem(),
    minLastNickName = lastWinUserLevel,
    totalWinnersCount = topYearlyWinners?.size.intOrZero,
    decimalRound = decimalRound,
)

/**
 * Only the amount, icon, type name, provider image and currency are set. Every other field keeps
 * its default.
 */
fun JackpotsItem.toPragmaticJackpot(
    currency: String
) = JackpotEntity.Casino(
    currentAmount = amount,
    imageMode = JackPotSuit.safeValueOfPragmatic(jackpotType)?.iconRes,
    jackpotTypeName = "PRAGMATIC",
    providerImage = DrawableResources.provider_pragmatic,
    currencySymbol = CurrencySymbols.currencyCodeFor(currency),
)

private fun TopWinner.toTopWinnerEntity() = TopWinnerEntity(
    winnerNickname = winUser,
    winAmount = winAmount,
    winningDate = winDate,
)

/**
 * Null user and date become empty strings, unlike the monthly TopWinner mapping.
 */
private fun TopYearlyWinnersItem.toTopWinnerEntity() = TopWinnerEntity(
    winnerNickname = winUser.orEmpty(),
    winAmount = winAmount,
    winningDate = winDate.orEmpty(),
)
