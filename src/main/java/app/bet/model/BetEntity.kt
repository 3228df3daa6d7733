/*
 * Holds one bet's odds, date, type and stakes, each with a default.
 */
package app.bet.model

data class BetEntity(
    val totalOdds: Double = 0.0,
    val betDate: String = "",
    val betType: String = "",
    val serverBetType: Int? = 1,
    val orderBetStakes: List<BetStakeEntity> = emptyList(),
)
