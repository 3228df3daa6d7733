/*
 * Declares the Retrofit endpoints that feed a widget-based homepage.
 * getWidgetBasedHomepageStructure returns the list of structure entries, and the other methods
 * each return the content of one kind of widget. Most widget methods take the same CUWidgetRequest
 * and differ only in path and in the response model they deserialize to. Product listings, big
 * wins, the token call and products by RGS ids use their own request types. Every method is a POST
 * suspend call returning ResponseData directly, so a non-2xx status is thrown as HttpException
 * rather than returned.
 */
package app.api2

import com.telbelia.universalapi.data.request.lobby.CUMyTopWinsRequest
import com.telbelia.universalapi.data.request.lobby.CUProductRequest
import com.telbelia.universalapi.data.request.lobby.CUSelvaBexRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUGamesByRelumIdsRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUInPageNavigationWidgetRequest
import com.telbelia.universalapi.data.request.lobby.widget.CURelumTokenRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUWidgetRequest
import com.telbelia.universalapi.data.request.lobby.widget.CUWidgetStructureRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.lobby.PlatProductResponse
import com.telbelia.universalapi.data.response.lobby.PlatSelvaBexResponse
import com.telbelia.universalapi.data.response.lobby.widget.CURelumTokenResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetBannerResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetGroupGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetJackpotResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetPageNavigationResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetProviderGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetProviderResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetRelumJackpotResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetSingleGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetStructureResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetThemeGameResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetTopWinnerPerCategoryResponse
import com.telbelia.universalapi.data.response.lobby.widget.CUWidgetTopWinnerPerTimeframeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface WidgetApi {

    /**
     * Returns the layout as a list of CUWidgetStructureResponse entries. Each per-widget call
     * below that takes CUWidgetRequest returns a single object, not a list.
     */
    @POST("WidgetBasedHomepage/GetWidgetBasedHomepageStructure")
    suspend fun getWidgetBasedHomepageStructure(@Body request: CUWidgetStructureRequest): ResponseData<List<CUWidgetStructureResponse>>

    @POST("WidgetBasedHomepage/GetDirectJackpotWidget")
    suspend fun getDirectJackpotWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetJackpotResponse>

    /**
     * Unlike its neighbours, this path sits under WebPage rather than WidgetBasedHomepage. It
     * exchanges a CURelumTokenRequest for a CURelumTokenResponse.
     */
    @POST("WebPage/GetRgsAuthenticationTokenForJackpots")
    suspend fun getRgsAuthenticationTokenForJackpots(@Body request: CURelumTokenRequest): ResponseData<CURelumTokenResponse>

    @POST("WidgetBasedHomepage/GetGroupedGameWidget")
    suspend fun getGroupedGameWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetGroupGameResponse>

    @POST("WidgetBasedHomepage/GetSelvaBexPerCategoryWidget")
    suspend fun getSelvaBexPerCategoryWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetTopWinnerPerCategoryResponse>

    /**
     * These three product queries take the same CUProductRequest as LobbyApi's product calls but
     * return ResponseData directly instead of a Response wrapper, so HTTP errors are thrown here
     * instead of returned.
     */
    @POST("WidgetBasedHomepage/GetLobbyProductsByGroupTypeAndFilters")
    suspend fun getLobbyProductsByGroupTypeAndFilters(@Body request: CUProductRequest): ResponseData<PlatProductResponse>

    @POST("WidgetBasedHomepage/GetLobbyProductsByFilters")
    suspend fun getLobbyProductsByFilters(@Body request: CUProductRequest): ResponseData<PlatProductResponse>

    @POST("WidgetBasedHomepage/GetMostLikedGroupGamesByFilters")
    suspend fun getMostLikedGroupGamesByFilters(@Body request: CUProductRequest): ResponseData<PlatProductResponse>

    @POST("WidgetBasedHomepage/GetThemeGamesWidget")
    suspend fun getThemeGamesWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetThemeGameResponse>

    /**
     * Shares its name with LobbyApi.getClientBigWin but differs in path, request type and result:
     * here a CUMyTopWinsRequest yields a list of PlatSelvaBexResponse.
     */
    @POST("WidgetBasedHomepage/GetClientBigWin")
    suspend fun getClientBigWin(@Body request: CUMyTopWinsRequest): ResponseData<List<PlatSelvaBexResponse>>

    /**
     * Takes a CUGamesByRelumIdsRequest and returns a list of CUWidgetGameResponse rather than a
     * widget object.
     */
    @POST("WidgetBasedHomepage/GetPartnerProductsByRgsIds")
    suspend fun getPartnerProductsByRgsIds(@Body request: CUGamesByRelumIdsRequest): ResponseData<List<CUWidgetGameResponse>>

    @POST("WidgetBasedHomepage/GetProvidersWidget")
    suspend fun getProvidersWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetProviderResponse>

    @POST("WidgetBasedHomepage/GetSelvaBexPerTimeframeWidget")
    suspend fun getSelvaBexPerTimeframeWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetTopWinnerPerTimeframeResponse>

    @POST("WidgetBasedHomepage/GetProviderGamesWidget")
    suspend fun getProviderGamesWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetProviderGameResponse>

    /**
     * Takes CUInPageNavigationWidgetRequest rather than the shared CUWidgetRequest, so navigation
     * widgets are requested with their own parameters.
     */
    @POST("WidgetBasedHomepage/GetInPageNavigationWidget")
    suspend fun getInPageNavigationWidget(@Body request: CUInPageNavigationWidgetRequest): ResponseData<CUWidgetPageNavigationResponse>

    /**
     * Takes CUSelvaBexRequest, not the CUMyTopWinsRequest used by getClientBigWin, although both
     * return the same list type.
     */
    @POST("WidgetBasedHomepage/GetPartnerBigWin")
    suspend fun getPartnerBigWin(@Body request: CUSelvaBexRequest): ResponseData<List<PlatSelvaBexResponse>>

    @POST("WidgetBasedHomepage/GetBannerWidget")
    suspend fun getBannerWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetBannerResponse>

    @POST("WidgetBasedHomepage/GetSingleGameWidget")
    suspend fun getSingleGameWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetSingleGameResponse>

    /**
     * Returns CUWidgetRelumJackpotResponse, a different model from the CUWidgetJackpotResponse of
     * getDirectJackpotWidget, although both are requested with CUWidgetRequest.
     */
    @POST("WidgetBasedHomepage/GetRelumJackpotWidget")
    suspend fun getRelumJackpotWidget(@Body request: CUWidgetRequest): ResponseData<CUWidgetRelumJackpotResponse>
}
