/*
 * Converts numbers to text with a US-locale NumberFormat, so the decimal separator is always a
 * point, and checks strings for a plain numeric form. Most formatters start from createFormat and
 * then override its rounding mode or fraction digits.
 */
@file:JvmName("NumberFormatUtils")

package app.format

import com.selvetia.data.configs.Config
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow

fun formatTwoDecimals(value: Double): String = createRoundDownFormat(
    contextualGroupingUsed = false, minimumFractionDigits = 2
).format(value)

fun formatWithMinFraction(value: Double, fractionDigits: Int = 2): String {
    val f = createRoundDownFormat(contextualGroupingUsed = false, minimumFractionDigits = fractionDigits)
    // Needed because createRoundDownFormat uses its count only as a maximum; for example, 1.5 with
    // 2 digits gives "1.50", and 1.239 truncates to "1.23".
    f.minimumFractionDigits = fractionDigits
    return f.format(value)
}

fun formatFloored(value: Double, grouping: Boolean, fractionDigits: Int): String {
    // Flooring first stops the later HALF_EVEN rounding from rounding up; for example, 2.879 with
    // 2 digits becomes 287.9, then 287, then 2.87.
    val factor = 10.0.pow(fractionDigits.toDouble()).toInt()
    val flooredValue = floor(value * factor) / factor
    return createFormat(grouping = grouping, fractionDigits)
        .format(flooredValue)
}

fun formatRoundedDefault(value: Double, roundUp: Boolean): String =
    formatRounded(value, roundUp)

/**
 * fractionDigits defaults to Config.currencyRoundingInput, which is read on each call.
 */
fun formatRounded(value: Double, roundUp: Boolean, fractionDigits: Int = Config.currencyRoundingInput): String {
    val mode = if (roundUp) RoundingMode.UP else RoundingMode.DOWN
    return createFormat(grouping = false, fractionDigits = fractionDigits)
        .apply { roundingMode = mode }
        .format(value)
}

fun createFormat(grouping: Boolean, fractionDigits: Int): NumberFormat =
    NumberFormat.getNumberInstance(Locale.US).apply {
        isGroupingUsed = grouping
        roundingMode = RoundingMode.HALF_EVEN
        maximumFractionDigits = fractionDigits
    }

fun createRoundDownFormat(contextualGroupingUsed: Boolean, minimumFractionDigits: Int): NumberFormat {
    return createFormat(
        grouping = contextualGroupingUsed,
        fractionDigits = minimumFractionDigits
    ).apply {
        roundingMode = RoundingMode.DOWN
    }
}

fun toValidNumberOrZero(value: String?): String =
    if (value.isNullOrBlank() || !value.matchesNumberPattern()) {
        "0"
    } else {
        value
    }

fun isNumeric(toCheck: CharSequence?): Boolean =
    toCheck?.isNotEmpty() == true && toCheck.toString().matchesNumberPattern()

/**
 * Accepts an optional sign, digits, an optional fraction and an optional exponent, such as
 * "-1.5e3"; ".5", "1." and commas fail.
 */
fun String?.matchesNumberPattern(): Boolean =
    this?.isNotEmpty() == true && Pattern.compile(
        "[+-]?[0-9]+(\\.[0-9]+)?([Ee][+-]?[0-9]+)?"
    ).matcher(this).matches()

fun percentOf(a: Double, b: Int): Double = a * b / 100

fun roundToFourDecimals(value: Double): Double {
    // Whole values are returned as they are; others are rounded from the exact binary value, so
    // 1.23456 gives 1.2346.
    if (value == value.toLong().toDouble()) return value
    return BigDecimal(value).setScale(4, RoundingMode.HALF_DOWN).toDouble()
}
