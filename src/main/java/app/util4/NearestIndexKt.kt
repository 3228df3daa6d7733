package app.util4

import kotlin.math.abs

/**
 * Returns the index of the element whose numeric value is closest to value,
 * or -1 when the list is empty.
 */
fun <T : Comparable<T>> List<T>.indexOfClosest(value: T): Int {
    if (isEmpty()) return -1
    // Elements and value are cast to Number; on equal distance the first index wins.
    return withIndex()
        .minByOrNull { abs((it.value as Number).toDouble() - (value as Number).toDouble()) }
        ?.index ?: -1
}

fun formatNumberString(value: Double): String {
    return if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()
}
