package balance

/**
 * Fetches the player's sportsbook balance and posts it to the sport balance observers.
 */
interface GetSportBalanceUseCase {
    suspend fun execute()
}
