/*
 * Declares the suspend HTTP endpoints under the AccountService path, which Retrofit turns into one
 * request per call, so nothing here holds state or needs calls in a set order. Most methods return
 * their body inside ResponseData, while cancelAutoCashOut, getOnlineChat and
 * getOnlineChatLastMessage return their body types directly. Relative paths resolve against the
 * Retrofit base URL, except in the four methods taking @Url, whose caller supplies the whole
 * address. The language query key differs by endpoint (lang, langId, languageId, lng), so each
 * must be sent exactly as declared.
 */
package app.api3

import com.selvetia.app.application.dravenor.cashout.datamodels.AddAutoCashOutData
import com.selvetia.app.application.dravenor.cashout.datamodels.AutoCashOutDetailsResponse
import com.selvetia.app.application.favorites.models.GetFavoriteTeamAllMatches
import com.selvetia.app.application.favorites.models.GetFavoriteTeamsResponse
import com.selvetia.app.application.home.garnebex.models.TortaTraSportItem
import com.selvetia.app.application.home.garnebex.models.TortaTraTabItem
import com.selvetia.app.managers.AppPreferences
import com.selvetia.app.model.rest.data.request.account.cashout.CashoutRequest
import com.selvetia.app.model.rest.data.request.notification.AddMobileDeviceRequest
import com.selvetia.app.model.rest.data.request.notification.SubscribeToSportEventRequest
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.account.balance.UserBalanceDetails
import com.selvetia.app.model.rest.data.response.account.cashout.Cashout
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentWinnersResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaLeaderboardResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentDetailsResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentWinningResponse
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentsMainResponse
import com.selvetia.app.model.rest.data.response.chat.OnlineChatLastMessageResponse
import com.selvetia.app.model.rest.data.response.chat.OnlineChatResponse
import com.selvetia.app.model.rest.data.response.doubledooble.UnseenPopUpResponse
import com.selvetia.app.model.rest.data.response.home.Announce
import com.selvetia.app.model.rest.data.response.tortatra.GarneBexCardItem
import com.selvetia.data.response.user.UserSettings
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountApi {
    /**
     * Form-encoded, so userId travels in the POST body as a userId field rather than in the URL.
     */
    @FormUrlEncoded
    @POST("AccountService/GetUserBalance")
    suspend fun getUserBalance(
        @Field("userId") userId: Long,
    ): ResponseData<UserBalanceDetails>

    @GET("AccountService/GetTournamentResults")
    suspend fun getTournamentResults(
        @Query("userSystemId") userSystemId: Int,
        @Query("lang") langId: Int,
    ): ResponseData<List<SportTournamentWinnersResponse>>

    /**
     * The Kotlin parameter systemId is sent under the tournamentId key. reqdate is marked encoded,
     * so Retrofit inserts it verbatim without URL escaping and the caller must pass
     * already-escaped text; a null reqdate drops the key from the query.
     */
    @GET("AccountService/GetMivoLiaTournamentLeaderboard")
    suspend fun getMivoLiaLeaderboard(
        @Query("tournamentId") systemId: Int,
        @Query("lang") langId: Int,
        @Query("reqdate", encoded = true) reqdate: String?,
    ): ResponseData<MivoLiaLeaderboardResponse>

    @GET("AccountService/GetUpcomingTournamentInfo")
    suspend fun getUpcomingTournaments(
        @Query("partnerId") partnerId: Int,
    ): ResponseData<List<SportTournamentInfo>>

    @GET("AccountService/GetCurrentTournamentInfo")
    suspend fun getCurrentTournament(
        @Query("partnerId") partnerId: Int,
        @Query("languageId") languageId: Int,
    ): ResponseData<SportTournamentInfo>

    @GET("AccountService/GetFinishedTournamentInfo")
    suspend fun getFinishedTournaments(
        @Query("partnerId") partnerId: Int,
        @Query("languageId") languageId: Int,
    ): ResponseData<List<SportTournamentInfo>>

    /**
     * Same parameters as getTournamentDetailDaily, only the path differs; here reqdate is
     * URL-escaped by Retrofit, and a null value leaves it out of the query.
     */
    @GET("AccountService/TourneerDetailMonthly")
    suspend fun getTournamentDetailMonthly(
        @Query("tournamentId") tournamentId: Int,
        @Query("partnerId") partnerId: Int,
        @Query("reqdate") reqDate: String?,
        @Query("languageId") languageId: Int,
    ): ResponseData<List<SportTournamentDetail>>

    @GET("AccountService/TourneerDetailDaily")
    suspend fun getTournamentDetailDaily(
        @Query("tournamentId") tournamentId: Int,
        @Query("partnerId") partnerId: Int,
        @Query("reqdate") reqDate: String?,
        @Query("languageId") languageId: Int,
    ): ResponseData<List<SportTournamentDetail>>

    /**
     * POST that carries only query parameters and no body; the payload is typed Any, so callers
     * can rely only on the wrapper, not on a model.
     */
    @POST("AccountService/TournamentRebuy")
    suspend fun tournamentRebuy(
        @Query("coins") coin: Int,
        @Query("partnerId") partnerId: Int,
        @Query("langId") langId: Int,
    ): ResponseData<Any>

    @GET("AccountService/GetRebuyInfo")
    suspend fun getRebuyInfo(
        @Query("id") id: Long,
        @Query("partnerId") partnerId: Int,
        @Query("langId") langId: Int,
    ): ResponseData<SportTournamentRebuyInfo>

    /**
     * languageId defaults to AppPreferences.languageId, and the default is read each time the
     * method is called, so a changed language applies to the next request without being passed in.
     */
    @GET("AccountService/GetCompetitorAllMatches")
    suspend fun getCompetitorAllMatches(
        @Query("competitorId") competitorId: Int,
        @Query("languageId") langId: Int = AppPreferences.languageId,
    ): ResponseData<GetFavoriteTeamAllMatches>

    /**
     * The Kotlin parameter partnerId is sent under the systemId key and defaults to the fixed
     * value 3000061 rather than a stored preference; langId defaults to AppPreferences.languageId
     * at call time.
     */
    @GET("AccountService/GetUserFavoriteCompetitors")
    suspend fun getFavoriteTeams(
        @Query("systemId") partnerId: Int = 3000061,
        @Query("languageId") langId: Int = AppPreferences.languageId,
    ): ResponseData<List<GetFavoriteTeamsResponse>>

    @GET("AccountService/GetMivoLiaTourneerWinnings")
    suspend fun getMivoLiaTournamentWinnings(
        @Query("userSystemId") userSystemId: Int,
        @Query("lang") langId: Int,
    ): ResponseData<List<MivoLiaTournamentWinningResponse>>

    /**
     * The parameter named partnerId is sent as competitorId; adding and removing a favourite use
     * this same key, one as a POST and the other as a DELETE.
     */
    @POST("AccountService/AddUserCompetitorAsFavorite")
    suspend fun addFavoriteCompetitor(
        @Query("competitorId") partnerId: Int,
    ): ResponseData<Any>

    @DELETE("AccountService/RemoveUserCompetitorFromFavorites")
    suspend fun removeFavoriteCompetitor(
        @Query("competitorId") partnerId: Int,
    ): ResponseData<Any>

    /**
     * Unlike the other endpoints, the language goes as a nullable String under lng, and a null
     * value omits the key from the URL.
     */
    @GET("AccountService/GetSportBanners")
    suspend fun getSportBanners(
        @Query("platformType") platformType: Int,
        @Query("lng") langId: String?,
        @Query("sid") sid: Int,
        @Query("pid") partnerId: Int,
    ): ResponseData<List<Announce>>

    @POST
    suspend fun addAutoCashOut(
        @Url url: String,
        @Body request: AddAutoCashOutData,
    ): ResponseData<Boolean>

    @DELETE
    suspend fun cancelAutoCashOut(
        @Url url: String,
        @Query("orderNumber") orderNumber: Long,
    ): Any?

    @GET
    suspend fun getAutoCashOutDetails(
        @Url url: String,
        @Query("orderNumber") orderNumber: Long,
    ): ResponseData<AutoCashOutDetailsResponse>

    @POST("AccountService/ConfirmCashoutV1")
    suspend fun confirmCashout(
        @Body request: CashoutRequest,
    ): ResponseData<Cashout>

    /**
     * The three TortaTra calls narrow step by step: tabs need user system, language and country,
     * sports add tabId, and cards add sportId; includeTalsaVoTab is sent as the text true or
     * false.
     */
    @GET("AccountService/GetSystemTabs")
    suspend fun getTortaTraTabs(
        @Query("userSystemId") userSystemId: Int,
        @Query("langId") languageId: Int,
        @Query("countryCode") countryCode: String,
        @Query("includeTalsaVoTab") includeTalsaVoTab: Boolean,
    ): ResponseData<List<TortaTraTabItem>>

    @GET("AccountService/GetSportsBySystemTabId")
    suspend fun getTortaTraSports(
        @Query("userSystemId") userSystemId: Int,
        @Query("tabId") tabId: Int,
        @Query("langId") languageId: Int,
        @Query("countryCode") countryCode: String,
    ): ResponseData<List<TortaTraSportItem>>

    @GET("AccountService/GetSystemCardsBySportId")
    suspend fun getTortaTraCards(
        @Query("userSystemId") userSystemId: Int,
        @Query("tabId") tabId: Int,
        @Query("sportId") sportId: Int,
        @Query("langId") languageId: Int,
        @Query("countryCode") countryCode: String,
    ): ResponseData<List<GarneBexCardItem>>

    @POST("AccountService/SubscribeToSportEvent")
    suspend fun subscribeToSportEvent(
        @Body subscribeToSportEventRequest: SubscribeToSportEventRequest,
    ): ResponseData<Any>

    @POST("AccountService/ClickNotification")
    suspend fun clickNotification(
        @Query("notificationId") notificationId: String,
    ): ResponseData<Any>

    /**
     * Registering and removing a device send the same AddMobileDeviceRequest type to different
     * paths, so a removal uses the same payload shape as the registration.
     */
    @POST("AccountService/AddMobileDevice")
    suspend fun addMobileDevice(
        @Body addMobileDeviceRequest: AddMobileDeviceRequest,
    ): ResponseData<Any>

    @POST("AccountService/RemoveMobileDevice")
    suspend fun removeMobileDevice(
        @Body addMobileDeviceRequest: AddMobileDeviceRequest,
    ): ResponseData<Any>

    @GET("AccountService/GetMivoLiaTournaments")
    suspend fun getMivoLiaTournaments(
        @Query("systemId") systemId: Int,
        @Query("lang") langId: Int,
    ): ResponseData<MivoLiaTournamentsMainResponse>

    @GET("AccountService/GetMivoLiaTournamentDetails")
    suspend fun getMivoLiaTournamentDetails(
        @Query("tournamentId") tournamentId: Int,
        @Query("userId") userId: Int,
        @Query("userSystemId") userSystemId: Int,
        @Query("lang") langId: Int,
    ): ResponseData<MivoLiaTournamentDetailsResponse>

    /**
     * POST with no arguments, so the request carries no query keys, fields or declared body.
     */
    @POST("AccountService/GetUserSettings")
    suspend fun getUserSettings(): ResponseData<UserSettings>

    /**
     * partnerId and partnerUserId are nullable, and Retrofit leaves out any query key whose value
     * is null; eventId is always sent.
     */
    @GET("AccountService/GetUserSubscription")
    suspend fun getUserSubscription(
        @Query("partnerId") partnerId: Long?,
        @Query("partnerUserId") partnerUserId: String?,
        @Query("eventId") eventId: Int,
    ): ResponseData<List<Int>>

    /**
     * The body is deserialized straight into OnlineChatResponse with no ResponseData wrapper, so
     * callers read its fields directly.
     */
    @GET("AccountService/GetOnlineChat")
    suspend fun getOnlineChat(
        @Query("eventId") eventId: Int,
        @Query("languageId") languageId: Int,
        @Query("partnerId") partnerId: Int,
    ): OnlineChatResponse

    /**
     * Form-encoded POST to a caller-supplied URL; externalRoomId and the chat key go as form
     * fields, and a field whose value is null is omitted from the body.
     */
    @FormUrlEncoded
    @POST
    suspend fun getOnlineChatLastMessage(
        @Url url: String?,
        @Field("externalRoomId") externalRoomId: String?,
        @Field("apiKey") onlineChatApiKey: String?,
    ): OnlineChatLastMessageResponse

    /**
     * systemId may be null here and is then left out of the query, while setDoubleDooblePopupSeen
     * below requires it.
     */
    @GET("AccountService/GetUnseenPopups")
    suspend fun getUnseenPopups(
        @Query("userId") userId: Int,
        @Query("systemId") systemId: Int?,
        @Query("languageId") languageId: Int,
    ): ResponseData<UnseenPopUpResponse>

    /**
     * PUT that puts every value in the query and sends no body.
     */
    @PUT("AccountService/SetDoubleDooblePopupSeen")
    suspend fun setDoubleDooblePopupSeen(
        @Query("userId") userId: Int,
        @Query("systemId") systemId: Int,
        @Query("languageId") langId: Int,
        @Query("orderNumber") orderNumber: Long,
    ): ResponseData<Any>
}
