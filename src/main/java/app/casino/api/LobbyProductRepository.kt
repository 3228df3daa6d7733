/*
 * Mirrors a player's liked and favorite lobby products in the shared lobby cache while sending the
 * same changes to the platform lobby service. Each change method updates the cache before its
 * request. It returns true only when the HTTP call succeeds, the body reports success and its data
 * is true. Adding and removing a favorite send the identical request, so only the cache step tells
 * them apart. refreshLobbyProducts loads liked ids first, then favorites, from the game launch
 * service.
 */
package app.casino.api

import com.telbelia.universalapi.data.request.lobby.ProductRequest
import app.lobby3.LobbyCache
import app.api2.GameLaunchApi
import app.api2.LobbyApi

class LobbyProductRepository(
    private val platProductService: GameLaunchApi,
    private val casinoPlatLobbyService: LobbyApi
) : GameRepository {

    override suspend fun likeProduct(productId: Long): Boolean {
        cacheLastLikedProduct(productId)
        val response = casinoPlatLobbyService.likeProduct(ProductRequest(productId))
        val responseBody = response.body()
        // For example, a successful response whose body reports success but whose data is false
        // yields false.
        return response.isSuccessful && responseBody?.isSuccess() == true && responseBody?.data == true
    }

    override suspend fun unlikeProduct(productId: Long): Boolean {
        cacheLastFavoriteProduct(productId)
        val response = casinoPlatLobbyService.dislikeProduct(ProductRequest(productId))
        val responseBody = response.body()
        return response.isSuccessful && responseBody?.isSuccess() == true && responseBody?.data == true
    }

    override suspend fun removeFavorite(productId: Long): Boolean {
        LobbyCache.removeFavorite(productId)
        // This is the same request addFavorite sends; only the cache call above differs.
        val response = casinoPlatLobbyService.addOrRemoveFavoriteProduct(ProductRequest(productId))
        val responseBody = response.body()
        return response.isSuccessful && responseBody?.isSuccess() == true && responseBody?.data == true
    }

    override suspend fun addFavorite(productId: Long): Boolean {
        LobbyCache.addFavorite(productId)
        val response = casinoPlatLobbyService.addOrRemoveFavoriteProduct(ProductRequest(productId))
        val responseBody = response.body()
        return response.isSuccessful && responseBody?.isSuccess() == true && responseBody?.data == true
    }

    override suspend fun refreshLobbyProducts() {
        loadLikedProductIds()
        loadLikedProducts()
    }

    private fun cacheLastLikedProduct(productId: Long) {
        LobbyCache.addRemovedAndBlocked(productId)
    }

    private fun cacheLastFavoriteProduct(productId: Long) {
        LobbyCache.clearRemovedAndBlocked(productId)
    }

    /**
     * Only the ids of the returned products go into the cache, and a null data list passes null to
     * addAllRemoved.
     */
    private suspend fun loadLikedProductIds() {
        val response = platProductService.getClientLikedProducts()
        if (response.isSuccessful) {
            // The cache is updated even when the successful response carries no data.
            response.body()?.takeIf { it.isSuccess() }?.let { body ->
                LobbyCache.addAllRemoved(body.data?.map { it.id })
            }
        }
    }

    /**
     * Caches the favorite products and returns them. It returns an empty list when the call fails,
     * the body is missing or unsuccessful, or data is null.
     */
    private suspend fun loadLikedProducts(): List<*> {
        val response = platProductService.getClientFavoriteProducts()
        return if (response.isSuccessful) {
            response.body()?.takeIf { it.isSuccess() }?.let { body ->
                body.data.also {
                    LobbyCache.addAllFavorites(it)
                } ?: emptyList()
            } ?: emptyList()
        } else {
            emptyList()
        }
    }
}
