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
 * The name comes from the first entry whose languageCode matches ignoring case, so "EN" matches
 * "en". Without a match it falls back to defaultName, and then to an empty string.
 */
fun CUJackPotsItemResponse.toDirectJackpotsWrapper(languageCode: String): DirectJackpotsWrapperEntity =
    DirectJackpotsWrapperEntity(
        id = webPageJackpotWidgetId,
        order = orderId,
        type = ProviderCategory.fromId(jackpotProviderType),
        image = pngImage,
        name = names?.find { it?.languageCode.equals(languageCode, true) }?.name ?: defaultName ?: ""
    )

/**
 * imageMode is passed straight through as iconRes, and wins fills both totalWinners and wins.
 * Amounts are not rounded here; decimalRound is only stored as rounding. A null winner list
 * becomes an empty list, and a missing user becomes "".
 */
fun JackPotItem.toCasinoJackpot(
    currency: String,
    decimalRound: Int,
    imageMode: Int
) = JackpotEntity.Casino(
    iconRes = imageMode,
    providerImage = DrawableResources.provider_amusnet,
    jackpotAmount = current,
    currency = CurrencySymbols.currencyCodeFor(currency),
    totalWinners = wins,
    selvaBex = topMonthlyWinners?.map(TopWinner::toTopWinnerEntity) ?: emptyList(),
    largestWin = largestWin,
    largestWinDate = largestWinDate.formatUsDateTimeShort(),
    largestWinUser = largestWinUser ?: "",
    lastWin = lastWin,
    lastWinDate = lastWinDate.formatUsDateTimeShort(),
    lastWinUser = lastWinUser ?: "",
    wins = wins,
    rounding = decimalRound,
)

/**
 * Unlike the JackPotItem mapping, largestWin and lastWin are rounded to decimalRound here, and the
 * icon from the EGT suit lookup may be null. totalWinners comes from winsLevel, while wins counts
 * the yearly winners. For example, winsLevel 12 with three yearly winners gives totalWinners 12
 * and wins 3.
 */
fun LevelsItem.toCasinoJackpotLevels(
    currency: String,
    decimalRound: Int,
) = JackpotEntity.Casino(
    iconRes = JackPotSuit.safeValueOfEgt(jackpotType)?.iconRes,
    providerImage = DrawableResources.provider_amusnet,
    jackpotAmount = currentLevel,
    currency = CurrencySymbols.currencyCodeFor(currency),
    totalWinners = winsLevel.intOrZero(),
    selvaBex = topYearlyWinners?.map(TopYearlyWinnersItem::toTopWinnerEntity) ?: emptyList(),
    largestWin = largestWinLevel.roundToScale(decimalRound),
    largestWinDate = largestWinDateLevel.formatUsDateTimeNoMeridiem(),
    largestWinUser = largestWinUserLevel,
    lastWin = lastWinLevel.roundToScale(decimalRound),
    lastWinDate = lastWinDateLevel.formatUsDateTimeNoMeridiem(),
    lastWinUser = lastWinUserLevel,
    wins = topYearlyWinners?.size.intOrZero(),
    rounding = decimalRound,
)

fun JackpotsItem.toPragmaticJackpot(
    currency: String
) = JackpotEntity.Casino(
    jackpotAmount = amount,
    iconRes = JackPotSuit.safeValueOfPragmatic(jackpotType)?.iconRes,
    title = "PRAGMATIC",
    providerImage = DrawableResources.provider_pragmatic,
    currency = CurrencySymbols.currencyCodeFor(currency),
)

/**
 * Copies the three winner fields unchanged.
 */
private fun TopWinner.toTopWinnerEntity() = TopWinnerEntity(
    winUser = winUser,
    winAmount = winAmount,
    winDate = winDate,
)

/**
 * A null user or date becomes an empty string, and the amount is copied unchanged.
 */
private fun TopYearlyWinnersItem.toTopWinnerEntity() = TopWinnerEntity(
    winUser = winUser.orEmpty(),
    winAmount = winAmount,
    winDate = winDate.orEmpty(),
)
