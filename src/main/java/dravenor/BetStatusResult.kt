package dravenor

/**
 * The outcome of one selection of a bet, collapsed from its SelectionResult.
 */
enum class BetStatusResult {
    PENDING,
    WON,
    LOST,
    REJECTED,
    RETURN,
    INITIAL_RETURN,
}
