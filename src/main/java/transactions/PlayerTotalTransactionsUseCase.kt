package transactions

import api2.TransactionHistoryApi
import app.common.CurrencySymbols
import app.transactions2.TransactionHistoryEntity
import com.selvetia.casino.domain.enums.transaction.TransactionHistoryType
import com.telbelia.dynamicsapi.exceptions.APIError

/**
 * The player's totals from the reporting site, one entry per total in the player's currency; a
 * total the answer leaves out shows no amount. A failed answer throws APIError.
 */
class PlayerTotalTransactionsUseCase(private val api: TransactionHistoryApi) : TransactionHistoryUseCase {
    override suspend fun invoke(): List<TransactionHistoryEntity> {
        val response = api.getPlayerTotalTransactionHistory()
        val totals = response.body()
        if (!response.isSuccessful || totals == null) throw APIError(response.errorBody()?.string(), response.code())
        val currency = CurrencySymbols.getCurrencyCode()
        return listOf(
            TransactionHistoryType.DEPOSIT to totals.totalDeposits,
            TransactionHistoryType.WITHDRAWAL to totals.totalWithdrawals,
            TransactionHistoryType.BONUS to totals.totalBonuses,
            TransactionHistoryType.CASHBACK to totals.totalCashback,
        ).map { (type, amount) -> TransactionHistoryEntity(type, amount?.let { "%.2f %s".format(it, currency) }) }
    }
}
