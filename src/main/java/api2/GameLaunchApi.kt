/*
 * Builds the game-launch requests: a real and a demo launch taking the same typed query arguments,
 * and a variant under TransactionSiteService that takes its whole query as a map. All three return
 * Response<LaunchGameResponse>, so HTTP errors reach the caller instead of being thrown.
 */
package api2

import com.telbelia.dynamicsapi.data.response.transactionsite.game.LaunchGameResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GameLaunchApi {

    /**
     * Name, mainDomain, depositURL and LogoutUrl are marked encoded, so Retrofit inserts them
     * verbatim. The caller must percent-encode them first, or a URL value containing & or ? would
     * split the query. A null gameProviderId, depositURL or logoutUrl is left out of the URL.
     */
    @GET("Game/LaunchDemo")
    suspend fun launchDemoGame(
        @Query("GameId")                                  gameId: Long,
        @Query(value = "Name", encoded = true)            name: String,
        @Query("deviceType")                              deviceType: Int,
        @Query(value = "mainDomain", encoded = true)      mainDomain: String,
        @Query("gameProviderId")                          gameProviderId: Long?,
        @Query(value = "depositURL", encoded = true)      depositURL: String?,
        @Query(value = "LogoutUrl", encoded = true)       logoutUrl: String?,
    ): Response<LaunchGameResponse>

    /**
     * Same parameters and encoding rules as launchDemoGame; only the path differs.
     */
    @GET("Game/Launch")
    suspend fun launchGame(
        @Query("GameId")                                  gameId: Long,
        @Query(value = "Name", encoded = true)            name: String,
        @Query("deviceType")                              deviceType: Int,
        @Query(value = "mainDomain", encoded = true)      mainDomain: String,
        @Query("gameProviderId")                          gameProviderId: Long?,
        @Query(value = "depositURL", encoded = true)      depositURL: String?,
        @Query(value = "LogoutUrl", encoded = true)       logoutUrl: String?,
    ): Response<LaunchGameResponse>

    /**
     * Each map entry becomes one query parameter, which Retrofit percent-encodes because encoded
     * is not set.
     */
    @GET("TransactionSiteService/Game/Launch")
    suspend fun launchGameByQuery(
        @QueryMap params: Map<String, String>,
    ): Response<LaunchGameResponse>

}
