/*
 * Lists bet states in an order where each entry's position is its lookup key, so reordering or
 * inserting entries changes what each index means.
 */
package app.dravenor.model

enum class BetState {
    None,
    Won,
    Lost,
    New,
    Pending,
    CashedOut,
    PartiallyCashedOutPending,
    PartiallyCashedOutWon,
    PartiallyCashedOutLost,
    TelvaVia,
    Cashback,
    MegaBetNew,
    MegaBetCanceledByOperator,
    MegaBetCanceledByPlayer,
    MegaBetCanceledBySystem,
    BetGamesPending,
    BetGamesWon,
    BetGamesLost,
    Paid,
    InitialWin,
    AutoBetCanceledBySystem,
    AutoBetCanceledByPlayer,
    AutoBetPending,
    GoalAhead,
    Canceled,
    Returned;

    companion object {
        fun fromIndex(index: Int): BetState {
            // Valid indices run from 0 (None) to 25 (Returned); anything outside, such as -1 or
            // 26, yields Pending instead of throwing.
            return if (index in BetState.entries.indices) {
                BetState.entries[index]
            } else {
                Pending
            }
        }
    }
}
