/*
 * Declares the Retrofit endpoints behind the lobby and web pages: categories, groups, filter types
 * and products; favourite, like and dislike actions; big wins and jackpots; and page items,
 * widgets and badges. All calls are POST suspend functions under the Lobby, WebPage, Client and
 * RecommendedGame paths. They come in two shapes. Methods returning ResponseData directly throw
 * HttpException on a non-2xx status. Methods wrapped in retrofit2.Response return for any status,
 * so the caller must check isSuccessful and handle body() being null on an error response.
 */
package app.api2

import com.telbelia.universalapi.data.request.lobby.CUFeaturedMenuRequest
import com.telbelia.universalapi.data.request.lobby.CULobbyCategoriesRequest
import com.telbelia.universalapi.data.request.lobby.CULobbyGroupsRequest
import com.telbelia.universalapi.data.request.lobby.CUProductRequest
import com.telbelia.universalapi.data.request.lobby.PlatBigWinRequest
import com.telbelia.universalapi.data.request.lobby.PlatJackPotRequest
import com.telbelia.universalapi.data.request.lobby.PlatLobbyRequest
import com.telbelia.universalapi.data.request.lobby.PlatPageItemsRequest
import com.telbelia.universalapi.data.request.lobby.ProductRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.jackpot.CUJackPotsItemResponse
import com.telbelia.universalapi.data.response.jackpot.egt.EGTJackpotResponse
import com.telbelia.universalapi.data.response.jackpot.pragmatic.PragmaticJackpotResponse
import com.telbelia.universalapi.data.response.lobby.CUBadgeResponse
import com.telbelia.universalapi.data.response.lobby.CUCategoryResponse
import com.telbelia.universalapi.data.response.lobby.CUFeaturedMenuResponse
import com.telbelia.universalapi.data.response.lobby.CUGameGroupResponse
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import com.telbelia.universalapi.data.response.lobby.GetPagesResponse
import com.telbelia.universalapi.data.response.lobby.GetWebPageLobbyGroupsResponse
import com.telbelia.universalapi.data.response.lobby.PartnerLobbyFilterTypeItem
import com.telbelia.universalapi.data.response.lobby.PartnerLobbyProductItem
import com.telbelia.universalapi.data.response.lobby.PlatProductResponse
import com.telbelia.universalapi.data.response.lobby.PlatSelvaBexResponse
import com.telbelia.universalapi.data.response.lobby.PlatWebPageResponse
import com.telbelia.universalapi.data.response.lobby.PlatWidgetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LobbyApi {

    /**
     * The Cache-Control: no-cache request header makes any HTTP cache revalidate with the server
     * instead of serving a stored copy. Because the return type is Response, the caller must check
     * body() for null before reading the Boolean.
     */
    @POST("Lobby/AddOrRemoveFavoriteProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun addOrRemoveFavoriteProduct(@Body request: ProductRequest): Response<ResponseData<Boolean>>

    @POST("Lobby/GetPartnerLobbyCategories")
    suspend fun getPartnerLobbyCategories(@Body request: CULobbyCategoriesRequest): ResponseData<List<CUCategoryResponse>>

    @POST("Lobby/GetPartnerLobbies")
    suspend fun getPartnerLobbies(): ResponseData<List<CULobbyResponse>>

    @POST("Lobby/GetPartnerLobbyGroups")
    suspend fun getPartnerLobbyGroups(@Body request: CULobbyGroupsRequest): ResponseData<List<CUGameGroupResponse>>

    @POST("Lobby/GetPartnerLobbyFilterTypes")
    suspend fun getPartnerFilterTypes(@Body request: PlatLobbyRequest): ResponseData<List<PartnerLobbyFilterTypeItem>>

    @POST("RecommendedGame/GetPlayerRecommendedGames")
    suspend fun getPlayerRecommendedGames(): ResponseData<List<PartnerLobbyProductItem>>

    /**
     * Client/GetClientBigWin and Client/GetPartnerBigWin here return a single PlatSelvaBexResponse
     * for a PlatBigWinRequest. The WidgetApi methods of the same names take other request types
     * and return lists, so the two sets are not interchangeable.
     */
    @POST("Client/GetClientBigWin")
    suspend fun getClientBigWin(@Body request: PlatBigWinRequest): Response<ResponseData<PlatSelvaBexResponse>>

    @POST("Client/GetPartnerBigWin")
    suspend fun getPartnerBigWin(@Body request: PlatBigWinRequest): Response<ResponseData<PlatSelvaBexResponse>>

    /**
     * Like and dislike share ProductRequest and the no-cache header with
     * addOrRemoveFavoriteProduct, and each reports its result as a Boolean inside ResponseData.
     */
    @POST("Lobby/DislikeProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun dislikeProduct(@Body request: ProductRequest): Response<ResponseData<Boolean>>

    @POST("Lobby/LikeProduct")
    @Headers("Cache-Control: no-cache")
    suspend fun likeProduct(@Body request: ProductRequest): Response<ResponseData<Boolean>>

    @POST("WebPage/GetWebPages")
    suspend fun getWebPages(): ResponseData<List<PlatWebPageResponse>>

    /**
     * Both jackpot calls take the same PlatJackPotRequest but map the reply to different models,
     * so a response has to be read through the method whose model matches it.
     */
    @POST("Client/GetEgtJackpot")
    suspend fun getEgtJackpot(@Body request: PlatJackPotRequest): ResponseData<EGTJackpotResponse>

    @POST("Client/GetPragmaticJackpot")
    suspend fun getPragmaticJackpot(@Body request: PlatJackPotRequest): ResponseData<PragmaticJackpotResponse>

    /**
     * Of the three CUProductRequest product queries, only this one carries the no-cache header.
     * All three return a Response-wrapped PlatProductResponse, so each caller checks the status
     * and body itself.
     */
    @POST("Lobby/GetLobbyProductsByGroupType")
    @Headers("Cache-Control: no-cache")
    suspend fun getLobbyProductsByGroupType(@Body request: CUProductRequest): Response<ResponseData<PlatProductResponse>>

    @POST("Lobby/GetPartnerLobbyProducts")
    suspend fun getPartnerLobbyProducts(@Body request: CUProductRequest): Response<ResponseData<PlatProductResponse>>

    @POST("Lobby/GetPartnerLobbyMostLikeProducts")
    suspend fun getPartnerMostLikeProducts(@Body request: CUProductRequest): Response<ResponseData<PlatProductResponse>>

    /**
     * These WebPage calls share PlatPageItemsRequest. GetWebPageLobbyGroups and GetWebPageWidgets
     * are wrapped in Response, while items and jackpots return ResponseData directly, which
     * changes how a failed status reaches the caller.
     */
    @POST("WebPage/GetWebPageItems")
    suspend fun getWebPageItems(@Body request: PlatPageItemsRequest): ResponseData<List<GetPagesResponse>>

    @POST("WebPage/GetFeaturedItems")
    suspend fun getFeaturedItems(@Body request: CUFeaturedMenuRequest): ResponseData<List<CUFeaturedMenuResponse>>

    @POST("WebPage/GetWebPageLobbyGroups")
    suspend fun getWebPageLobbyGroups(@Body request: PlatPageItemsRequest): Response<ResponseData<List<GetWebPageLobbyGroupsResponse>>>

    @POST("WebPage/GetWebPageJackpots")
    suspend fun getWebPageJackpots(@Body request: PlatPageItemsRequest): ResponseData<List<CUJackPotsItemResponse>>

    @POST("WebPage/GetWebPageWidgets")
    suspend fun getWebPageWidgets(@Body request: PlatPageItemsRequest): Response<ResponseData<List<PlatWidgetResponse>>>

    @POST("WebPage/GetWebPageBadges")
    suspend fun getWebPageBadges(): ResponseData<List<CUBadgeResponse>>
}
