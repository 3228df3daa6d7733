package balance

/**
 * Fetches the player's platform balances and posts them to the balance observers.
 */
interface FetchPlayerBalancesUseCase {
    suspend fun execute(fetchAccountBalance: Boolean, forceRefresh: Boolean)
}
