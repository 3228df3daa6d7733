package filter

/**
 * A stake limit range, from min to max; the order of the two is not checked.
 */
data class FilterLimits(
    val min: Float,
    val max: Float,
)
