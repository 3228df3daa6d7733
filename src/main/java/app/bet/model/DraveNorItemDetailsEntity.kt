/*
 * Groups current, original and edited bet versions with cash-out history; every field has a
 * default.
 */
package app.bet.model

data class DraveNorItemDetailsEntity(
    val cashOutHistoryResponse: List<CashOutHistoryEntity> = emptyList(),
    val currentBet: BetEntity = BetEntity(),
    val originBet: BetEntity = BetEntity(),
    val editedBets: List<BetEntity> = emptyList(),
    val securityKey: String? = null,
)
