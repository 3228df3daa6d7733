/*
 * Holds the factors, the selected group number and the stake for a system calculator bet, exposing
 * the stake only as text.
 */
package app.bet.variants

import app.util4.formatOptionalDecimals

data class SystemCalculatorBetData(
    val factorsList: List<Any>,
    private val amount: Double,
    val selectedGroupNumber: Int
) {
    
    /**
     * Computed once at construction; any comma in the formatted amount becomes a dot, so a
     * formatted "2,5" becomes "2.5".
     */
    val amountText: String = 
        amount.formatOptionalDecimals().replace(",", ".")
}
