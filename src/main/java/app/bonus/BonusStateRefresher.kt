package app.bonus

/**
 * Single suspend method with no arguments.
 */
interface BonusStateRefresher {
    suspend fun refreshBonusState(): Int
}
