package payment

/**
 * Used and unused parts of a payment, each with its fee percent and fee amount.
 */
data class PaymentDetails(
    val unUsedBalance: Double = 0.0,
    val unUsedFeeAmount: Double = 0.0,
    val unUsedFeePercent: Double = 0.0,
    val usedBalance: Double = 0.0,
    val usedFeeAmount: Double = 0.0,
    val usedFeePercent: Double = 0.0,
)
