package storage

import retrofit2.Response

/**
 * Loads how many of the player's bets are still open.
 */
interface Loader {
    suspend fun getActiveBetsCount(): Response<Int>
}
