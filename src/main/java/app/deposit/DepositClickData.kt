/*
 * Carries player, payment method, event name and amount for a deposit click.
 */
package app.deposit

data class DepositClickData(
    val playerId: Long,
    val method: Int,
    val eventName: String,
    val amount: Double
)
