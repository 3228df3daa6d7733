package app.bonus

/**
 * Single suspend method with no arguments.
 */
interface ActiveBonusLoader {
    suspend fun loadActiveBonuses(): Boolean
}
