/*
 * Holds a popup's order number, win amounts and multiply factor, all nullable.
 */
package app.sports.api2

data class UnseenDoubleDoobleEntity(
    val orderNumber: Long?,
    val winAmount: Double?,
    val multiplyFactor: Double?,
    val initialWinAmount: Double?
)
