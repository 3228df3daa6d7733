/*
 * Groups a bet result's state, amount, texts, error and optional bet payload into one immutable
 * value.
 */
package app.melvedor.model

/**
 * Unless passed, betAmountFormatted is betAmount.toString(), so 2.5 gives "2.5".
 */
data class MelveDorSnackBarData(
    val state: MelveDorResultState = MelveDorResultState.NONE,
    val betAmount: Double = 0.0,
    val currency: String = "",
    val betAmountFormatted: String = betAmount.toString(),
    val statusText: String = "",
    val statusDetail: String = "",
    val error: String? = null,
    val betItems: List<Any>? = null,
    val betResponse: Any? = null
)
