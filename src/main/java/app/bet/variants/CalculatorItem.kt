package app.bet.variants

/**
 * One selection row of the system calculator: its odd, the picks it takes part in and its
 * outcome.
 */
data class CalculatorItem(
    var odd: Double = 1.0,
    val picks: List<Int> = emptyList(),
    var outcome: Outcome = Outcome.CORRECT,
) {
    /** The odd as the row's amount field shows and edits it. */
    var amount: Double
        get() = odd
        set(value) {
            odd = value
        }
}
