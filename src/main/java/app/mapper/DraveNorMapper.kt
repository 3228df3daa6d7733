/*
 * Turns bet, operation and transaction responses from two API families into history entities for
 * display, and turns history filter parameters into request data. Bet items become
 * GameHistoryEntity values, with amounts floored and labelled with the currency. Operation and
 * transaction details become HistoryDetailsEntity values, where the result is decided by comparing
 * balances. Filter parameters become either a query map or a PlatDraveNorRequest. The functions
 * share no state and can be called in any order.
 */
package app.mapper

import app.format.formatIsoDateTimeDefault
import app.format.formatIsoMicrosToEnglish
import app.history.GameHistoryFilterParams
import app.history.HistoryDetailsEntity
import app.util4.doubleOrZero
import app.util4.formatFlooredWithUnit
import app.util4.longOrZero
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.casino.domain.enums.game.GameResult
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.response.history.bets.BetsHistoryDetailsResponse
import com.telbelia.dynamicsapi.data.response.history.bets.BetsItem
import com.telbelia.universalapi.data.request.game.history.PlatDraveNorRequest
import com.telbelia.universalapi.data.response.game.history.PlatBetsItem
import com.telbelia.universalapi.data.response.game.history.TransactionsItem

/**
 * A bet is a win only when winAmount is strictly above zero, so a zero payout is a loss. serverDate
 * keeps the raw betDate next to the formatted date.
 */
fun BetsItem.toBetsHistoryEntity(currencyName: String): GameHistoryEntity =
    GameHistoryEntity(
        id = betDocumentId,
        date = formatIsoDateTimeDefault(betDate),
        serverDate = betDate,
        gameName = productName,
        wagerAmount = betAmount.formatFlooredWithUnit(currencyName),
        winningAmount = winAmount.formatFlooredWithUnit(currencyName),
        theme = theme,
        result = if (winAmount > .0) GameResult.Win else GameResult.Lose
    )

/**
 * Same as the BetsItem mapping, except that the date is parsed with the micros formatter and no
 * theme is set.
 */
fun PlatBetsItem.toPlatBetsHistoryEntity(currencyName: String): GameHistoryEntity =
    GameHistoryEntity(
        id = betDocumentId,
        date = formatIsoMicrosToEnglish(betDate),
        serverDate = betDate,
        gameName = productName,
        wagerAmount = betAmount.formatFlooredWithUnit(currencyName),
        winningAmount = winAmount.formatFlooredWithUnit(currencyName),
        result = if (winAmount > .0) GameResult.Win else GameResult.Lose,
    )

/**
 * operationType is used as the title, and no id is set. The result is Win when the balance did not
 * drop, so an unchanged balance also counts as Win. For example, 100 before and 100 after gives
 * Win, while 100 before and 90 after gives Lose.
 */
fun BetsHistoryDetailsResponse.toOperationHistoryEntity(currencyName: String): HistoryDetailsEntity =
    HistoryDetailsEntity(
        title = operationType,
        date = formatIsoDateTimeDefault(creationTime),
        amount = amount.formatFlooredWithUnit(currencyName),
        balanceAfter = balanceAfter.formatFlooredWithUnit(currencyName),
        balanceBefore = balanceBefore.formatFlooredWithUnit(currencyName),
        result = if (balanceAfter >= balanceBefore) GameResult.Win else GameResult.Lose
    )

/**
 * A null amount or balance stays null in the entity instead of being formatted. The Win/Lose
 * comparison runs both balances through doubleOrZero. For example, 50 before and 80 after gives
 * Win. Dates use the micros formatter, as in the PlatBetsItem mapping.
 */
fun TransactionsItem.toTransactionHistoryEntity(currency: String): HistoryDetailsEntity =
    HistoryDetailsEntity(
        id = documentId.longOrZero(),
        title = operationType,
        date = formatIsoMicrosToEnglish(creationTime),
        amount = amount?.let { it.formatFlooredWithUnit(currency) },
        balanceAfter = balanceAfter?.let { it.formatFlooredWithUnit(currency) },
        balanceBefore = balanceBefore?.let { it.formatFlooredWithUnit(currency) },
        result = if (balanceAfter.doubleOrZero() >= balanceBefore.doubleOrZero()) GameResult.Win else GameResult.Lose
    )

/**
 * Every key carries the "request." prefix. Page and count are interpolated into strings. The map's
 * value type allows null, so the date texts are passed through as they are.
 */
fun GameHistoryFilterParams.toRequestParams(): Map<String, String?> = mapOf(
    "request.pageId" to "$page",
    "request.takeCount" to "$count",
    "request.fromDate" to fromDateText,
    "request.toDate" to toDateText
)

/**
 * When no currency is passed, BuildConfigApp.CURRENCY_ID is used; the page is skipped as page * count entries.
 */
fun GameHistoryFilterParams.toPlatDraveNorRequest(
    currency: String = BuildConfigApp.CURRENCY_ID
) = PlatDraveNorRequest(
    createdFrom = fromDateText,
    createdBefore = toDateText,
    currencyId = currency,
    takeCount = count,
    skipCount = page * count
)
