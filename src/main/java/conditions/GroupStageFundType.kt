package conditions

/** The sections of the group stage's conditions, by the id that a condition row carries. */
enum class GroupStageFundType(val id: Int) {
    EDIT_POSSIBLE_WIN(1),
    MIN_PRIZE_AMOUNT(2),
    LEADERBOARD_PRIZE_FUND(3),
    EXCLUSIVE_PRIZE_FUND(4),
}
