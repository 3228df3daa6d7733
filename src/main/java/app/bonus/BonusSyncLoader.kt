/*
 * One suspend call that takes the isLoadingInvoked flag and returns a Boolean.
 */
package app.bonus

interface BonusSyncLoader {
    suspend fun syncBonuses(isLoadingInvoked: Boolean): Boolean
}
