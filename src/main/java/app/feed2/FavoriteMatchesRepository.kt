package app.feed2

/**
 * Adds and removes the player's favourite matches on the server; each call answers whether it
 * succeeded.
 */
interface FavoriteMatchesRepository {
    suspend fun removeFavoriteMatch(matchId: Int): Boolean

    suspend fun addFavoriteMatch(matchId: Int): Boolean
}
