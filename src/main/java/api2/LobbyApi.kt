/*
 * Declares the lobby HTTP endpoints as a Retrofit interface: Retrofit builds the implementation,
 * turns each suspend method into one request against the configured base URL, and decodes the
 * reply with the registered converter. Most calls share the same query keys: lobbyName, l for
 * language, d for device (default 2) and a for the login flag. Methods that return Response<T>
 * hand back any HTTP status for the caller to check. Methods that return a bare body type throw an
 * HttpException on a non-2xx status. Many read endpoints add a v or timestamp value set to the
 * current time, plus a Cache-Control: no-cache header, so each call gets a fresh reply.
 */
package api2

import com.telbelia.dynamicsapi.data.request.casino.game.ProductActionPayload
import com.telbelia.dynamicsapi.data.response.base.BaseNewPlatResponse
import com.telbelia.dynamicsapi.data.response.casino.filters.FilterItem
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDCategoryResponse
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDGroupsResponse
import com.telbelia.dynamicsapi.data.response.casino.lobby.CDProductItemResponse
import com.telbelia.dynamicsapi.data.response.casino.lobby.MostLikedGamesResponse
import com.telbelia.dynamicsapi.data.response.casino.lobby.ProductsResponse
import com.telbelia.dynamicsapi.data.response.casino.lobby.UserFavLikeItems
import com.telbelia.dynamicsapi.data.response.casino.search.CDSearchSuggestedGamesResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyActionLinksResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyCollectionWidgetItemsResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyConfigResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameGroupsResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyGameResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyImageResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyProvidersResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyTopWinnerTypeResponse
import com.telbelia.dynamicsapi.data.response.projectx.lobby.CDLobbyWidgetResponse
import com.telbelia.dynamicsapi.data.response.selvabex.widget.WidgetResponse
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.config.LobbyConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing that path.
 */
interface LobbyApi {

    /**
     * productIds is a list query, so Retrofit repeats the key once per element: ids 7 and 9 become
     * gameIds=7&gameIds=9. Here playerId is a String, not a Long as in the other methods, and it
     * is left out of the URL when null.
     */
    @GET("Game/GetGamesByIds")
    suspend fun getProductsByIds(
        @Query("lobbyName") lobbyName: Long,
        @Query("gameIds") productIds: List<Long>,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
        @Query("playerId") playerId: String? = null
    ): Response<List<CDProductItemResponse>>

    /**
     * Returns the body as a plain String, so it needs a converter that can produce String. A
     * non-2xx status throws instead of returning.
     */
    @GET("Rgs/AuthenticationToken")
    suspend fun getAuthenticationToken(): String

    /**
     * Paged product query in which any nullable filter left null is omitted from the URL. With
     * only lobbyName 5, lang "en" and isLoggedIn true, the request carries lobbyName=5, pageId=0,
     * pageCap=10, l=en, d=2 and a=true. themeIds and cIds expand into one repeated key per id.
     */
    @GET("LobbyMobile/GetProducts")
    suspend fun getProducts(
        @Query("lobbyName") lobbyName: Long,
        @Query("groupId") groupId: Long? = null,
        @Query("themeIds") themeIds: List<Long>? = null,
        @Query("cIds") categoryIds: List<Long>? = null,
        @Query("pageId") page: Int = 0,
        @Query("pageCap") count: Int = 10,
        @Query("name") name: String? = null,
        @Query("minLimit") minLimit: Float? = null,
        @Query("maxLimit") maxLimit: Float? = null,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
        @Query("playerId") playerId: Long? = null,
        @Query("lobbySortType") sortType: Int? = null
    ): Response<ProductsResponse>

    @GET("LobbyMobile/GetGroups")
    suspend fun getGroups(
        @Query("lobbyName") lobbyName: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<List<CDGroupsResponse>>

    /**
     * pageId defaults to 0, and a null groupId is left out of the query.
     */
    @GET("LobbyMobile/GetCategories")
    suspend fun getCategories(
        @Query("lobbyName") lobbyName: Long,
        @Query("groupId") groupId: Long? = null,
        @Query("pageId") page: Int = 0,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<List<CDCategoryResponse>>


    // most liked games
    @GET("LobbyMobile/GetMostLikedProducts")
    @Headers("Cache-Control: no-cache")
    suspend fun getMostLikedProducts(
        @Query("lobbyName") lobbyName: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<List<MostLikedGamesResponse>>


    /**
     * Unlike the other lobby reads, this call needs currencyId. The list type is nullable, so
     * callers must handle a null body as well as an empty list.
     */
    @GET("LobbyMobile/GetFilters")
    suspend fun getFilters(
        @Query("lobbyName") lobbyName: Long,
        @Query("currencyId") currencyId: String,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<List<FilterItem>?>

    /**
     * Has no language, device or login keys and no defaults, so callers must pass page and count
     * on every call. A null name is omitted.
     */
    @GET("LobbyMobile/GetLobbyBrandGames")
    suspend fun getLobbyBrandGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("name") name: String?,
        @Query("pageId") page: Int,
        @Query("count") count: Int
    ): Response<ProductsResponse>

    /**
     * The game is looked up by the url key, which is passed in as gameName. The nullable type
     * argument means body() can yield null even on success.
     */
    @GET("LobbyMobile/GetProduct")
    suspend fun getProduct(
        @Query("lobbyName") lobbyName: Long,
        @Query("url") gameName: String
    ): Response<CDProductItemResponse?>

    @GET("LobbyMobile/GetWidgets")
    suspend fun getWidgets(
        @Query("lobbyName") lobbyName: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<WidgetResponse>


    /**
     * Like, dislike, add-favorite and remove-favorite all POST the same ProductActionPayload as
     * the request body and decode the common BaseNewPlatResponse. Each call sends the no-cache
     * header.
     */
    @POST("LobbyMobile/LikeProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun likeProduct(@Body request: ProductActionPayload): Response<BaseNewPlatResponse>

    @POST("LobbyMobile/DislikeProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun dislikeProduct(@Body request: ProductActionPayload): Response<BaseNewPlatResponse>

    @POST("LobbyMobile/AddFavoriteProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun addFavoriteProduct(@Body request: ProductActionPayload): Response<BaseNewPlatResponse>

    @POST("LobbyMobile/RemoveFavoriteProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun removeFavoriteProduct(@Body request: ProductActionPayload): Response<BaseNewPlatResponse>

    /**lobby home items*/

    @GET("LobbyMobile/LobbyHomeWidgets")
    suspend fun getLobbyHomeWidgets(
        @Query("lobbyName") lobbyName: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyWidgetResponse>


    /**
     * Sends both timestamp and v as the current time. The two defaults are evaluated separately at
     * call time, so they can differ by a millisecond. This call has no no-cache header, so these
     * changing keys are what make each request URL distinct.
     */
    @GET("LobbyMobile/GetPlayerLikeFavoriteGames")
    suspend fun getPlayerLikeFavoriteGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("playerId") playerId: Long,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis(),
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<UserFavLikeItems?>

    /**
     * Returns the list directly, so an error status throws HttpException. The elements are
     * nullable, so callers must skip null entries.
     */
    @GET("LobbyMobile/GetGamesSearchPopupProducts")
    @Headers("Cache-Control: no-cache")
    suspend fun getGamesSearchPopupProducts(
        @Query("lobbyName") lobbyName: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
        @Query("playerId") playerId: Long? = null
    ): List<CDSearchSuggestedGamesResponse?>


    @GET("LobbyMobile/GetLobby")
    suspend fun getLobby(
        @Query("lobbyName") lobbyName: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ):Response<LobbyConfig?>

    @GET("LobbyMobile/GetLobbyHomeConfigs")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyConfigs(
        @Query("lobbyName") lobbyName: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyConfigResponse?>

    /**
     * Takes the same arguments and decodes into the same CDLobbyProvidersResponse as
     * getLobbyHomeWidgetProviders below; only the path differs.
     */
    @GET("LobbyMobile/LobbyHomeWidgetProvidersWithGames")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetProvidersWithGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyProvidersResponse?>

    @GET("LobbyMobile/LobbyHomeWidgetProviders")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetProviders(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyProvidersResponse?>

    /**
     * Keyed by widgetId together with lobbyName, like most methods below. The list is returned
     * directly, so a non-2xx status throws instead of yielding an empty result.
     */
    @GET("LobbyMobile/LobbyHomeWidgetTopWins")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetTopWins(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyTopWinnerTypeResponse>

    /**
     * Uses lobbyHomeWidgetId as the query key instead of widgetId. The page argument is sent under
     * pageSize and defaults to 0, and takeCount defaults to 100. orderType and orderField are
     * omitted when null.
     */
    @GET("LobbyMobile/LobbyHomeWidgetCollectionItems")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetCollectionItems(
        @Query("lobbyName") lobbyName: Long,
        @Query("lobbyHomeWidgetId") widgetId: Long,
        @Query("pageSize") page: Int = 0,
        @Query("takeCount") takeCount: Int = 100,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyCollectionWidgetItemsResponse>

    @GET("LobbyMobile/LobbyHomeWidgetActionLinks")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetActionLinks(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyActionLinksResponse?>

    /**
     * Has no v value and no no-cache header, unlike the random-games call that follows. Its URL is
     * therefore identical for identical arguments, and an HTTP cache may answer it.
     */
    @GET("LobbyMobile/LobbyHomeWidgetGames")
    suspend fun getLobbyHomeWidgetGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyGameResponse>

    /**
     * Takes the same arguments and result type as getLobbyHomeWidgetGames, but adds the per-call v
     * value and the no-cache header.
     */
    @GET("LobbyMobile/LobbyHomeWidgetRandomGames")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetRandomGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyGameResponse>

    @GET("LobbyMobile/LobbyHomeWidgetGameGroups")
    suspend fun getLobbyHomeWidgetGameGroups(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyGameGroupsResponse>

    @GET("LobbyMobile/LobbyHomeWidgetSingleGame")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetSingleGame(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): Response<CDLobbyGameResponse>

    /**
     * Also requires providerId. takeCount is sent as 15 unless the caller overrides it.
     */
    @GET("LobbyMobile/LobbyHomeWidgetProviderGames")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetProviderGames(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("providerId") providerId: Long,
        @Query("takeCount") takeCount: Int = 15,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyGameResponse>

    @GET("LobbyMobile/LobbyHomeWidgetImageItems")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetImageItems(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyImageResponse>

    @GET("LobbyMobile/LobbyHomeWidgetTopX")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyHomeWidgetTopX(
        @Query("lobbyName") lobbyName: Long,
        @Query("widgetId") widgetId: Long,
        @Query("v") v: Long = System.currentTimeMillis(),
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean
    ): List<CDLobbyGameResponse>

    /**
     * The path begins with TransactionSiteService and has no leading slash, so it is resolved
     * under the base URL. Only lobbyName and a required playerId are sent, with no language,
     * device or login keys.
     */
    @GET("TransactionSiteService/LobbyMobile/LobbyHomeWidgetFavorite")
    suspend fun getLobbyHomeWidgetFavorite(
        @Query("lobbyName") lobbyName: Long,
        @Query("playerId") playerId: Long
    ): List<CDLobbyGameResponse>

    /**
     * Same shape as the favorites call: a required playerId, no other keys, and the list returned
     * directly, so an error status throws.
     */
    @GET("TransactionSiteService/LobbyMobile/LobbyHomeWidgetLastPlayed")
    suspend fun getLobbyHomeWidgetLastPlayed(
        @Query("lobbyName") lobbyName: Long,
        @Query("playerId") playerId: Long
    ): List<CDLobbyGameResponse>


}
