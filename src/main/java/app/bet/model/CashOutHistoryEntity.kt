/*
 * Holds one cash-out record: its date, cash-out amount, used amount and remaining amount.
 */
package app.bet.model

data class CashOutHistoryEntity(
    val cashOutDate: String,
    val remainingOrderAmount: Double,
    val usedAmount: Double,
    val cashOutAmount: Double,
)
