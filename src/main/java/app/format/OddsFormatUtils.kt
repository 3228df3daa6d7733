/*
 * Formats decimal odds in the chosen OddFormat: formatOdds truncates to two places (three for
 * Malay), converts by style, then pads trailing zeros when Config.showExtraZerosOnOdds is set.
 * Each converter derives its style from the decimal value, mostly from the value minus one or its
 * negative reciprocal.
 */
package app.format

import android.util.Rational
import com.selvetia.data.configs.Config
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import app.odds.OddFormat

fun padTrailingZeros(decimals: Int, input: String): String {
    if (!Config.showExtraZerosOnOdds) return input
    return try {
        val bd = BigDecimal(input)
        // Pads only when no digits would be lost, so UNNECESSARY does not throw here; "1.5" with 2
        // becomes "1.50", while non-numbers such as "3/2" reach the catch and come back unchanged.
        if (bd.stripTrailingZeros().scale() <= decimals) {
            bd.setScale(decimals, RoundingMode.UNNECESSARY).toPlainString()
        } else {
            input
        }
    } catch (e: Exception) {
        input
    }
}

fun formatOdds(value: Double, oddFormat: OddFormat): String {
    val decimals = if (oddFormat == OddFormat.MALAY) 3 else 2
    // Going through toString truncates the printed digits, so 2.339 becomes 2.33.
    val trimmed = BigDecimal(value.toString()).setScale(decimals, RoundingMode.DOWN).toDouble()
    return padTrailingZeros(decimals, formatByType(oddFormat, trimmed))
}

private fun formatByType(
    oddFormat: OddFormat,
    value: Double,
): String {
    return when (oddFormat) {
        OddFormat.DECIMAL -> formatDecimalOdds(value)
        OddFormat.FRACTIONAL -> formatFractionalOdds(value)
        OddFormat.AMERICAN -> formatAmericanOdds(value)
        OddFormat.HONG_KONG -> formatHongKongOdds(value)
        OddFormat.MALAY -> formatMalayOdds(value)
        OddFormat.INDO -> formatIndoOdds(value)
    }
}

private fun formatDecimalOdds(value: Double): String = formatTwoDecimals(value)

private fun formatFractionalOdds(value: Double): String =
    if (value % 1 == 0.0) {
        Rational((value - 1.toInt()).toInt(), 1).toString()
    } else {
        value.toRational().toString()
    }

/**
 * Example: 2.5 gives "+150", and 1.5 gives -100 / 0.5, which is "-200".
 */
private fun formatAmericanOdds(value: Double): String =
    if (value >= 2) {
        "+${((value - 1) * 100).roundToInt()}"
    } else {
        (-100 / (value - 1)).roundToInt().toString()
    }

private fun formatHongKongOdds(value: Double): String = formatWithMinFraction(value - 1)

private fun formatMalayOdds(value: Double): String =
    if (value <= 2) formatWithMinFraction(value - 1, fractionDigits = 3)
    else formatWithMinFraction(-1 / (value - 1), fractionDigits = 3)

private fun formatIndoOdds(value: Double): String =
    if (value <= 2) {
        formatWithMinFraction(-1 / (value - 1.0))
    } else {
        formatWithMinFraction(value - 1)
    }

private fun Double.toRational(): Rational {
    // Builds the fraction from the decimal text: the fraction digits over a power of ten, reduced
    // by small primes, plus the integer part minus one. For example, 2.5 gives 5/10, then 1/2,
    // then (1 + 1*2)/2 = 3/2.
    val tempNumerator = floor(this) - 1

    val numeratorDoubleParts =
        this.toString().split(Regex("\\.")).let { parts ->
            parts.dropLastWhile { it.isEmpty() }
        }

    val numerator = numeratorDoubleParts[1].toDouble()
    var denominator = 10.0.pow(numeratorDoubleParts[1].length.toDouble())

    val primes = intArrayOf(2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 43, 41)

    var tempNum = numerator
    for (n in 0..13) while (denominator % primes[n] == 0.0 && tempNum % primes[n] == 0.0) {
        tempNum /= primes[n]
        denominator /= primes[n]
    }
    val out = (tempNum + tempNumerator * denominator).toInt()
    return Rational(out, denominator.toInt())
}

fun roundToDecimals(value: Double, decimals: Int = 2): Double {
    val factor = 10.0.pow(decimals)
    return kotlin.math.round(value * factor) / factor
}
