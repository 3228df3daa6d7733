package app.connection

/**
 * Connects to the socket at authToken, subscribes and caches the sport tree it returns.
 */
interface SocketConnectionRepository {

    suspend fun fetchAndStore(
        authToken: String,
        subscriptionHashId: String,
        sportId: Int,
        language: String
    ): Boolean
}
