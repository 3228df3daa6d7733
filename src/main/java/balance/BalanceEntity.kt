/*
 * Holds one wallet balance and renders it as text. getDisplayText chooses among three formats: a
 * whole count for free-spin and free-bet types, a floored amount with currency when the secondary
 * flow is on, and otherwise a masked string.
 */
package balance

import app.common.CurrencySymbols
import app.consent2.AppDialogManager
import com.selvetia.data.enums.WalletType
import app.util4.formatFlooredWithDecimals
import app.util4.orZero

data class BalanceEntity(
    private val currency: String,
    private val type: WalletType?,
    private val amount: Double? = null,
    private val pin: Boolean = false,
    private val id: Long = (type?.id).orZero().toLong(),
) {
    fun getAmount() = amount

    fun getDisplayText() =
        if (type == WalletType.FreeSpinCount || type == WalletType.FreeBetCount) {
            getAmountText()
        } else if (AppDialogManager.secondaryFlow.value) {

            val currency = when (type) {
                // SportTournament amounts carry no currency symbol.
                WalletType.SportTournament -> ""
                else -> getFormattedCurrency()
            }

            // TotalNetBalance gets 0 decimals and other types get 2, while a null amount shows as
            // three dots.
            amount?.formatFlooredWithDecimals(
                currency,
                decimals = if (type == WalletType.TotalNetBalance) 0 else 2
            ) ?: "..."
        } else {
            formatWithCurrency()
        }

    /**
     * toInt truncates, so 3.9 becomes "3".
     */
    private fun getAmountText() = amount?.toInt()?.toString().toString()

    fun getTypeText() = type?.text.orEmpty()

    private fun getFormattedCurrency() = CurrencySymbols.currencyCodeFor(currency)

    fun getType() = type

    fun isPin() = pin

    fun formatWithCurrency(withCurrency: Boolean = type?.shouldHasCurrency() == true)
            : String {
        val currency = if (withCurrency) getFormattedCurrency() else ""
        // The amount itself is hidden: the output is three asterisks plus the symbol, or a
        // trailing space alone when withCurrency is false.
        return "*** $currency"
    }
}
