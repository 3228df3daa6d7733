package app.dravenor.model

/**
 * The combined status of a whole bet, grouped from its BetState.
 */
enum class BetStatus {
    NEW,
    PENDING,
    WON,
    LOST,
    RETURNED,
    CANCELED,
    CASHED_OUT,
    CASH_BACK;

    /** A new or pending bet is not settled yet. */
    fun isUnsettled(): Boolean = this == NEW || this == PENDING
}
