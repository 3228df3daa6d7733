/*
 * Holds sport balance amounts and turns them into US-locale display text truncated to a chosen
 * number of fraction digits. It also matches bonusId against a fixed id and trims fractional
 * doubles to four places.
 */
package com.selvetia.data.response.balance

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor
import kotlin.math.pow

data class SportBalance(
    val balance: Double = 0.0,
    val bonusBalance: Double = 0.0,
    val tournamentBalance: Double = 0.0,
    val bonusId: Int
) {
    /**
     * Decimal places kept by removeZeroAndRoundDouble.
     */
    private val scale = 4
    private val BONUS_REAL_WAGER_ID = 3

    /**
     * A new formatter is built per call. After truncation its HALF_EVEN rounding only absorbs
     * binary error, so a floored 12.339999… still prints as 12.34.
     */
    private fun createDefaultFormat(maxFractionalDigits: Int): NumberFormat {
        return NumberFormat.getNumberInstance(Locale.US).apply {
            this.roundingMode = RoundingMode.HALF_EVEN
            this.maximumFractionDigits = maxFractionalDigits
        }
    }

    // Truncates (not rounds) the value to the given number of fraction digits before formatting.
    fun asText(
        value: Double,
        maxFractionalDigits: Int
    ): String {
        val factor = 10.0.pow(maxFractionalDigits).toInt()
        // Flooring moves toward negative infinity: with 2 digits, 12.3456 gives 12.34 and -1.235
        // gives -1.24.
        val bb = floor((value * factor)) / factor

        return createDefaultFormat(maxFractionalDigits).format(bb)
    }

    fun getBalanceText(maxFractionalDigits: Int): String {
        return asText(balance, maxFractionalDigits)
    }

    // A bonus balance of -1 is shown as zero.
    fun getBonusBalanceText(maxFractionalDigits: Int): String {
        return asText(
            value = if (bonusBalance == -1.0) 0.0 else bonusBalance,
            maxFractionalDigits = maxFractionalDigits
        )
    }

    fun isRealWager() = bonusId == BONUS_REAL_WAGER_ID

    fun removeZeroAndRoundDouble(value: Double): Double {
        // Whole numbers pass through unchanged; others round to four places, so 1.23456 becomes
        // 1.2346.
        return if (value == value.toLong().toDouble()) value
        else BigDecimal(value).setScale(scale, RoundingMode.HALF_DOWN).toDouble()
    }
}
