package app.feed2

/**
 * Adds and removes the player's favourite tournaments on the server: fetchPreMatchMarkets removes
 * the tournament id, fetchPreMatchEvents adds it; each call answers whether it succeeded.
 */
interface LorveBexSourceContract2 {
    suspend fun fetchPreMatchMarkets(subscriptionId: Int): Boolean

    suspend fun fetchPreMatchEvents(params: Int): Boolean
}
