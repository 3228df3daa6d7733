/*
 * Holds one free-bet bonus and converts its optional selected amount from cents into currency
 * units.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import com.selvetia.data.configs.Config
import kotlin.math.pow

data class FreeBetBonusItem(
    val bonusId: Long,
    val amount: Double,
    val remainTurnoverCount: Int,
    // Selected amount in cents
    val selectedAmount: Float? = null,
    val expireDate: String? = null,
    val oneTimeBonus: Boolean = false,
    val isBonusSelected: Boolean = false,
) {
    /**
     * The divisor is ten to the power of Config.currencyRounding. Because it is declared in the
     * class body, it is left out of data-class equality and copy.
     */
    private var coefficient: Float = Config.currencyRounding.let {
        10.0.pow(it)
    }.toFloat()

    /**
     * With a rounding of 2, a selectedAmount of 1250 gives 12.5; without a selectedAmount, the
     * full amount is returned.
     */
    fun getScaledSelectedAmount(): Float {
        return if (selectedAmount != null) {
            selectedAmount / coefficient
        } else {
            amount.toFloat()
        }
    }
}
