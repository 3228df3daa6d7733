package app.bonus

/**
 * Single suspend method with no arguments.
 */
interface BonusListLoader {
    suspend fun loadBonusList(): Boolean
}
