package app.session2

/**
 * Ends the player's session at the back end.
 */
interface LogOutRepository {
    suspend fun logOut()
}
