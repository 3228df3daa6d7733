package api

/**
 * The QR lookup of a placed bet: the id goes to the server as the order number and the raw
 * response text comes back.
 */
interface BalanceApi {
    suspend fun fetchBalance(id: Long): String
}
