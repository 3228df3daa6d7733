/*
 * Turns numbers into display strings and cleans up typed decimal input. Most formatters build a
 * new DecimalFormat on each call with US symbols, so the decimal mark is a point, and many swap
 * the grouping separator for a space. Optional '#' fraction digits drop trailing zeros, while '0'
 * digits keep them. Three variants that differ only in receiver type share one private helper, and
 * rounding is DecimalFormat's half-even unless a value is floored or scaled first.
 */
@file:JvmName("NumberFormatKt")

package app.util4

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow

/**
 * Puts a comma before the last two digits and appends the unit, so 12345 with "kg" gives "123,45
 * kg"; values of one or two characters come back bare, without the unit.
 */
fun formatLongWithUnit(value: Long, unit: String): String {
    val str = value.toString()
    if (str.length <= 2) return str
    val firstPart = str.dropLast(2)
    val secondPart = str.takeLast(2)
    return "$firstPart,$secondPart $unit"
}
fun formatDecimalHy(value: Double): String {
    val armenianLocale = Locale("hy")
    val symbols = DecimalFormatSymbols(armenianLocale)
    val formatter = DecimalFormat("#,###,###,###,###.00", symbols)
    val formatted = formatter.format(value)
    return formatted.replace(",", ".")
}
fun Double.formatGroupedDecimal(decimals: Int): String {
    val pattern = buildString {
        append("#,##0")
        if (decimals > 0) {
            append(".")
            append("0".repeat(decimals))
        }
    }
    val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = ' '
    }
    return DecimalFormat(pattern, symbols).format(this).replace(",", ".")
}
/**
 * BigDecimal(Double) takes the exact binary value, so 2.675 at scale 2 rounds half-up to 2.67,
 * because the stored double is just under 2.675.
 */
fun Number?.roundToScale(decimals: Int): Double =
    this?.toDouble()?.let { BigDecimal(it) }?.setScale(decimals, RoundingMode.HALF_UP)?.toDouble().orZero()
/**
 * Integer division truncates, so 12_345 gives "12K" and 1_999_999 gives "1M"; negative values fall
 * into the first branch and print in full.
 */
fun Int.abbreviateCount(): String = when {
    this < 1000 -> this.toString()
    this < 1_000_000 -> "${this.scaledInt(1_000)}K"
    this < 1_000_000_000 -> "${this / 1_000_000}M"
    else -> "${this / 1_000_000_000}B"
}

private fun Int.scaledInt(divisor: Int) = (this / divisor).formatIntGrouped()
fun String.parseDoubleLenient(): Double =
    this.normalizeDecimalSeparator().parseDoubleOr(0.0)

/**
 * Divides by 10^decimals, keeping the receiver's own scale for the quotient, then formats with
 * exactly that many fraction digits and turns the US commas into spaces.
 */
fun BigDecimal.formatBigDecimalScaled(decimals: Int): String {
    val pattern = "#,###,###,###,##0" + (if (decimals > 0) "." else "") + "0".repeat(decimals)
    val divisor = 10.0.pow(decimals).toBigDecimal()
    val scaled = this.divide(divisor, RoundingMode.HALF_EVEN)
    return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))
        .format(scaled).replace(',', ' ')
}

fun Double.toPlainDecimalString() = this.toBigDecimal().toPlainString()

fun String.formatIntegerPartSpaced(): String {
    if (this.isEmpty()) return ""

    // 複数の "." が含まれていても最初の "." を基準に処理
    val parts = this.split(".")

    // Reversing before chunking makes the groups of three count from the right, so "1234567.89"
    // becomes "1 234 567.89"; any text after a second point is dropped.
    val fixed = parts[0].reversed()
        .chunked(3)
        .joinToString(" ")
        .reversed()

    return if (parts.size > 1) "$fixed.${parts[1]}" else fixed
}
/**
 * Only the first comma becomes the decimal point and later ones are removed, so "1,234,5" gives
 * "1.2345"; points already in the text are left as they are.
 */
fun String.normalizeDecimalSeparator(): String =
    if(contains(","))  replaceFirst(",", ".").replace(",", "") else this


/**
 * Returns the cleaned text, or null when the input is rejected. The pattern allows up to
 * maxDecimals integer digits and, when decimals is above zero, a point followed by up to decimals
 * fraction digits.
 */
fun CharSequence.sanitizeDecimalInput( decimals: Int, maxDecimals: Int =10, allowLeadingDoubleZero: Boolean =false):String? {
    val key =if(decimals ==0){
        Pattern.compile("^([0-9]{0,${maxDecimals}})$")
    }else{
        Pattern.compile("^([0-9]{0,${maxDecimals}}(\\.[0-9]{0,${decimals}})?)$")
    }
    if(this.isEmpty()) return null
    for (ch in this) if (ch.isLetter()) return null
    if(this=="0") return this.toString()
    if(this=="0.0") return "0"
    val str:String = this.toString()
    // Commas become points only in result; the checks below still look at the original str.
    var result:String =if(str.contains(","))  str.replace(",", ".") else str
    when{
        str.length ==1 && str==  "." ->{
            return if(decimals==0) null else "0."
        }
        str.length >1 && str.all{it=='0'} -> return null
        // For a leading zero with no point, either a point is inserted after it ("05" becomes
        // "0.5") or the zeros are trimmed ("007" becomes "7"); both paths return before the
        // pattern check.
        str.length>=2&& str.startsWith("0") && !str.contains('.') ->{
            return if(allowLeadingDoubleZero){
                if(decimals==0) null else { str.toMutableList().apply { add(1,'.') }.joinToString("")}
            }else{ str.trimStart('0')}
        }
        // Cuts the fraction to decimals digits: in "12.3456" with 2 decimals the point is at 2, so
        // gr is 5 and the result is "12.34". With decimals 0 the text is cut at the point.
        str.length>1 && str.contains(".") ->{
            var gr = str.indexOf('.')
            if(decimals!=0) gr += decimals+1
            if(gr<=str.length){
                result = str.substring(0,gr)
            }
        }
    }
    return if(key.matcher(result).matches()){
        result
    }else{
        null
    }
}
fun Double.formatUpToTwoDecimals(): String = DecimalFormat("#.##",DecimalFormatSymbols(Locale.US)).format(this)


fun Double.formatTwoDecimals(): String = DecimalFormat("0.00",DecimalFormatSymbols(Locale.US)).format(this)
fun Float.formatFloatTwoDecimals(): String = DecimalFormat("0.00",DecimalFormatSymbols(Locale.US)).format(this)


fun Double.formatOptionalDecimals(): String = DecimalFormat("0.##",DecimalFormatSymbols(Locale.US).apply{
    groupingSeparator= ' '
}).format(this)
fun Float.formatFloatOptionalDecimals(): String = DecimalFormat("0.##",DecimalFormatSymbols(Locale.US).apply {
    groupingSeparator= ' '
}).format(this)

/**
 * Zero or negative input returns a fixed string. Otherwise the fraction digits are optional, so
 * 1234.5 with 2 decimals gives "1 234.5".
 */
fun Double.formatPositiveWithDecimals(decimals: Int): String {
    if (this == 0.0 && decimals == 0) return "0"
    if (this <= 0.0) return "0." + "0".repeat(decimals)
    val pattern = buildString {
        append("###,###")
        if (decimals > 0) {
            append(".")
            append("#".repeat(decimals))
        }
    }
    val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = ' '
    }
    return DecimalFormat(pattern, symbols).format(this)
}
fun BigDecimal.formatBigDecimalFixed( decimals: Int): String = formatFixedDigits(this, decimals)

fun Double.formatDoubleFixed( decimals: Int): String = formatFixedDigits(this, decimals)

fun Double.formatDoubleUpTo(decimals: Int): String = DecimalFormat(
    "###${if (decimals > 0) ".${"#".repeat(decimals)}" else ""}",
    DecimalFormatSymbols(Locale.US)
        .apply { groupingSeparator = ' ' }
).format(this)


fun Float.formatFloatFixed(decimals:Int) = formatFixedDigits(this, decimals)

/**
 * No grouping and optional fraction digits, so 3.10 with 2 decimals gives "3.1".
 */
private fun formatFixedDigits(number: Number, decimals: Int): String {
    val pattern = if (decimals > 0) "###." + "#".repeat(decimals) else "###"
    val locale = Locale.US
    val formatter = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale))
    return formatter.format(number)
}
fun String.maskMiddle(start: Int = 2, end: Int = 2): String =
    if (length <= start) this
    else take(start) + "*".repeat(length - end) + takeLast(end)
fun Double.formatGroupedMaxTwo(): String = DecimalFormat(
    "###,###.##",
    DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
).format(this)
fun Int?.formatIntGrouped():String=if(this==null)"" else{ DecimalFormat("###,###",
    DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
).format(this)}
fun Double.formatDoubleGrouped():String = DecimalFormat("###,###",
    DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
).format(this)
fun Double.formatFlooredWithUnit(unit: String?): String {
    if (this <= 0) return "0.${"0".repeat(2)} $unit"
    // Flooring to hundredths keeps the formatter from rounding up, so 1.999 gives "1.99", not "2".
    val flooredValue = floor(this * 100) / 100
    return "${DecimalFormat("###,###.##",
        DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
    ).format(flooredValue)} $unit"
}

/**
 * When isNegative is false, any non-positive value returns zero, with the unit if one is given.
 */
fun Double.formatFlooredWithDecimals(unit: String?, decimals: Int,isNegative:Boolean =false): String {
    if(!isNegative){
        if(this<=0.0){
            return if(unit!=null){
                "0 $unit"
            }else{
                "0"
            }
        }
    }
    val multiplier = 10.0.pow(decimals.toDouble())
    // Floor goes toward negative infinity, so -1.234 with 2 decimals becomes -1.24.
    val flooredValue = floor(this * multiplier) / multiplier
    val pattern = buildString {
        append("###,###")
        if (decimals > 0) {
            append(".")
            append("#".repeat(decimals))
        }
    }
    return "${DecimalFormat(
        pattern,
        DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
    ).format(flooredValue)} $unit"
}

fun Float.formatFloatWithUnit(unit: String?): String {
    val formatter = DecimalFormat("###,###.##",
        DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
    )
    // A null or blank unit gives the bare number with no trailing space.
    return formatter.format(this).let { if (unit.isNullOrBlank()) it else "$it $unit" }
}


fun Int.formatIntWithUnit(unit: String): String =
    "${DecimalFormat("###,###.##",
        DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
    ).format(this)} $unit"

fun BigDecimal.formatBigDecimalWithUnit(unit: String?, decimals: Int): String {
    val pattern = buildString {
        append("###,###")
        if (decimals > 0) {
            append(".")
            append("#".repeat(decimals))
        }
    }

    val formatter = DecimalFormat(pattern,
        DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' }
    )
    return formatter.format(this).let { if (unit.isNullOrBlank()) it else "$it $unit" }
}
