package obnetro

/**
 * The auto bet's odds range that the bet slip's auto bet inputs edit: the total odds and the
 * lowest and highest accepted odds.
 */
data class AutoBetRange(
    val totalOdd: Double,
    val minOdd: Double,
    val maxOdd: Double,
)
