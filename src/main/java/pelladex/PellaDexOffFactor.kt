/*
 * Value holder of odds, maximum factor and stake count; only pellaDexInitialOdd can be reassigned.
 */
package pelladex

data class PellaDexOffFactor(
    val pellaDexOdd: Double = 0.0,
    var pellaDexInitialOdd: Double = 0.0,
    val needAnimation: Boolean = false,
    val maxPellaDexFactor: Double = 0.0,
    val pellaDexStakeCount: Int = 0
)
