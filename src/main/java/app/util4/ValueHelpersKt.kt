package app.util4

/**
 * This file contains a collection of concise, single-purpose utility functions
 * for common operations on primitive types and strings, such as parsing numbers,
 * checking for null or zero values, and providing safe defaults.
 */

// --- Number Status Checks ---

fun Int.isOne(): Boolean = this == 1
fun Boolean.toInt(): Int = if (this) 1 else 0
fun Boolean.boolToInt(): Int = toInt()
/**
 * toInt truncates before adding, so 2.9 gives 3 and -1.5 gives 0.
 */
fun Number.anIncrementedInt(): Int = this.toInt() + 1

/**
 * Equality here is by boxed type, so only an Int, Double, Float or Long zero matches; a Short or
 * Byte zero returns false.
 */
fun Number?.isNullOrZero(): Boolean =
    this == null || this == 0 || this == 0.0 || this == 0.0f || this == 0L
fun Int?.isPositiveInt(): Boolean = this != null && this > 0

/**
 * Converting to Double lets any Number subtype compare; NaN is not greater than zero, so it
 * returns false.
 */
fun Number?.isPositiveNumber(): Boolean {
    return this != null && this.toDouble() > 0.0
}

// --- String & Conditional Logic ---

fun String?.orDashIfEmpty(): String =
    if (isNullOrEmpty()) "-" else this

inline infix fun String?.orElseGet(crossinline lambda: () -> String): String =
    if (isNullOrEmpty()) lambda() else this
fun String?.nullIfEmpty(): String? =
    if (this.isNullOrEmpty()) null else this
fun Double?.nullIfZero(): Double? =
    if (this == null || this == 0.0) null else this

// --- Safe String-to-Number Parsing ---

fun String?.parseDoubleOr(default: Double): Double {
    // "12" gives 12.0; null, "" or "abc" give the default.
    return this?.toDoubleOrNull() ?: default
}
fun String?.parseDoubleOrZero(): Double = this.parseDoubleOr(default = 0.0)
fun String?.parseIntOr(default: Int): Int {
    // toIntOrNull also returns null on overflow, so "3000000000" yields the default rather than a
    // wrapped value.
    return this?.toIntOrNull() ?: default
}
fun String?.parseIntOrZero(): Int = this.parseIntOr(default = 0)
fun String?.parseLongOr(default: Long): Long {
    return this?.toLongOrNull() ?: default
}

fun String?.parseLongOrZero(): Long = this.parseLongOr(default = 0L)

// --- Null-to-Zero Conversions ---

fun Double?.orZero(): Double = this ?: 0.0
fun Float?.orZero(): Float = this ?: 0.0f
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Double?.doubleOrZero(): Double = orZero()
fun Int?.intOrZero(): Int = orZero()
fun Long?.longOrZero(): Long = orZero()
