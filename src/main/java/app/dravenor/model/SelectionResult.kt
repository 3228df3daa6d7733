/*
 * Lists selection results by position; fromIndex maps 0 to None through 10 to HandicapHalfWon.
 */
package app.dravenor.model

enum class SelectionResult {
    None,
    Pending,
    Won,
    Lost,
    Return,
    HandicapLost,
    HandicapWon,
    Reject,
    ReturnHalf,
    HandicapHalfLost,
    HandicapHalfWon;

    companion object {
        fun fromIndex(index: Int): SelectionResult {
            // Out-of-range indices, such as -1 or 11, fall back to Pending.
            return if (index in SelectionResult.entries.indices) {
                SelectionResult.entries[index]
            } else {
                Pending
            }
        }
    }
}
