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
 * A bet is a win only when winAmount is strictly above zero, so a zero payout is a loss. dateFull
 * keeps the raw betDate next to the formatted one.
 */
fun BetsItem.toBetsHistoryEntity(currencyName: String): GameHistoryEntity =
    GameHistoryEntity(
        documentId = betDocumentId,
        betDate = formatIsoDateTimeDefault(betDate),
        dateFull = betDate,
        providerName = productName,
        betAmount = formatFlooredWithUnit(betAmount, currencyName),
        winAmount = formatFlooredWithUnit(winAmount, currencyName),
        gameType = theme,
        isWin = if (winAmount > .0) GameResult.Win else GameResult.Lose
    )

/**
 * Same as the BetsItem mapping, except that the date is parsed with the micros formatter and no
 * gameType is set.
 */
fun PlatBetsItem.toPlatBetsHistoryEntity(currencyName: String): GameHistoryEntity =
    GameHistoryEntity(
        documentId = betDocumentId,
        betDate = formatIsoMicrosToEnglish(betDate),
        dateFull = betDate,
        providerName = productName,
        betAmount = formatFlooredWithUnit(betAmount, currencyName),
        winAmount = formatFlooredWithUnit(winAmount, currencyName),
        isWin = if (winAmount > .0) GameResult.Win else GameResult.Lose,
    )

/**
 * An unchanged balance counts as a win because the test is >=, not >. For example, 50.0 before and
 * 50.0 after gives Win.
 */
fun BetsHistoryDetailsResponse.toOperationHistoryEntity(currencyName: String): HistoryDetailsEntity =
    HistoryDetailsEntity(
        OperationType = operationType,
        CreatedAt = formatIsoDateTimeDefault(creationTime),
        Amount = formatFlooredWithUnit(amount, currencyName),
        BalanceAfter = formatFlooredWithUnit(balanceAfter, currencyName),
        BalanceBefore = formatFlooredWithUnit(balanceBefore, currencyName),
        isWin = if (balanceAfter >= balanceBefore) GameResult.Win else GameResult.Lose
    )

/**
 * A missing amount or balance stays null and is not formatted. The win test still reads the
 * balances through doubleOrZero, and equal values count as a win.
 */
fun TransactionsItem.toTransactionHistoryEntity(currency: String): HistoryDetailsEntity =
    HistoryDetailsEntity(
        DocumentId = documentId.longOrZero,
        OperationType = operationType,
        CreatedAt = formatIsoMicrosToEnglish(creationTime),
        Amount = amount?.let { formatFlooredWithUnit(it, currency) },
        BalanceAfter = balanceAfter?.let { formatFlooredWithUnit(it, currency) },
        BalanceBefore = balanceBefore?.let { formatFlooredWithUnit(it, currency) },
        isWin = if (balanceAfter.doubleOrZero >= balanceBefore.doubleOrZero) GameResult.Win else GameResult.Lose
    )

/**
 * Page and count are put into the text through string templates. The date texts pass through
 * unchanged, so their map values may be null.
 */
fun GameHistoryFilterParams.toRequestParams(): Map<String, String?> = mapOf(
    "request.pageId" to "$page",
    "request.takeCount" to "$count",
    "request.fromDate" to fromDateText,
    "request.toDate" to toDateText
)

/**
 * When no currency is passed, BuildConfigApp.CURRENCY_ID is used. A null gameId is passed on as it
 * is.
 */
fun GameHistoryFilterParams.toPlatDraveNorRequest(
    gameId: String? = null,
    currency: String = BuildConfigApp.CURRENCY_ID
) = PlatDraveNorRequest(
    fromDate = fromDateText,
    toDate = toDateText,
    gameId = gameId,
    currency = currency,
    count = count,
    page = page
)
