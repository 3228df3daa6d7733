/*
 * Declares the suspending Retrofit endpoints for pre-match events, search, results and favorites,
 * with every path under the relative prefix LorveBexService/ resolved against the base URL of the
 * Retrofit instance that builds it. POST calls send a request object or bare value as the body,
 * and GET calls send their arguments as query parameters. Replies that are not wrapped in
 * Retrofit's Response throw on a non-2xx HTTP status. Replies wrapped in Response return the
 * status and error body to the caller instead of throwing.
 */
package com.selvetia.app.api.remote.service.suspend

import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewTalsaVoOfTheDayResponse
import com.selvetia.app.application.search.valraro.datamodels.ValraRoRequest
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetEventByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentByGroupIdRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentGroupsRequest
import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse
import com.selvetia.app.application.sports.tournamentgroups.datamodels.RennoRioResponse
import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.request.StakeFavoritePayload
import com.selvetia.app.model.rest.data.request.landing.TopMatchesPrematchRequest
import com.selvetia.app.model.rest.data.request.matches.GetResultsRequest
import com.selvetia.app.model.rest.data.request.matches.GetTopPrematchesRequest
import com.selvetia.app.model.rest.data.request.matches.GetTopSportRequest
import com.selvetia.app.model.rest.data.request.matches.LastMinuteEventRequest
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.rest.data.response.home.LastMinuteMatch
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.selvetia.app.model.rest.data.response.matches.CountryForResults
import com.selvetia.app.model.rest.data.response.matches.SportForResults
import com.selvetia.app.model.rest.data.response.matches.results.ChampionshipResult
import com.selvetia.app.model.rest.data.response.search.SearchResponse
import com.selvetia.app.model.rest.data.response.supertip.SuperTipMatch
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**Pre-Match events*/
interface LorveBexService {

    /**
     * Both the list and the envelope's data are nullable here, so callers must handle a reply with
     * no sports.
     */
    @POST("LorveBexService/GetSportLastTenMinute")
    suspend fun getSportLastTenMinute(
        @Body payload: BasePayload
    ): ResponseData<List<TopSport>?>

    /**
     * This method and getTopPrematchEvents post to the same path with the same request and reply
     * types, so either name makes the same call.
     */
    @POST("LorveBexService/GetTopEventsPrematch")
    suspend fun getTopEventsPrematch(
        @Body request: GetTopPrematchesRequest
    ): ResponseData<List<HomeEvent>?>

    @POST("LorveBexService/GetTopEventsPrematch")
    suspend fun getTopPrematchEvents(
        @Body request: GetTopPrematchesRequest
    ): ResponseData<List<HomeEvent>?>

    /**
     * The reply is typed as a MutableList, so callers can reorder or filter it in place.
     */
    @POST("LorveBexService/GetTopSportsList")
    suspend fun getTopSportsList(
        @Body request: GetTopSportRequest
    ): ResponseData<MutableList<TopSport>?>

    @POST("LorveBexService/GetEventsByGroupId")
    suspend fun getEventsByGroupId(
        @Body request: GetEventByGroupIdRequest
    ): ResponseData<List<GetEventByGroupIdResponse>>

    @POST("LorveBexService/GetGroups")
    suspend fun getGroups(
        @Body request: GetTournamentGroupsRequest
    ): ResponseData<RennoRioResponse>

    @POST("LorveBexService/GetTournamentsByGroupId")
    suspend fun getTournamentsByGroupId(
        @Body request: GetTournamentByGroupIdRequest
    ): ResponseData<List<GetTournamentsByGroupIdResponse>>

    @POST("LorveBexService/GetResults")
    suspend fun getResults(@Body body: GetResultsRequest): ResponseData<List<ChampionshipResult>>


    /**
     * Arguments go out as a query string, e.g. partnerId 1 and languageId 2 give
     * Sports?PartnerId=1&LanguageId=2.
     */
    @GET("LorveBexService/Sports")
    suspend fun getSports(
        @Query("PartnerId") partnerId: Int,
        @Query("LanguageId") languageId: Int
    ): ResponseData<List<SportForResults>>

    /**
     *
     * @param sportId Results sport id
     * @param startDate Start result period
     * @param endDate End result period
     * @param languageId Current language id
     * @param landId Current language id
     * @return [ResponseData] with List of [CountryForResults]
     */
    @GET("LorveBexService/Countries")
    suspend fun getCountries(
        @Query("SportId") sportId: Int,
        @Query("StartDate") startDate: Long,
        @Query("EndDate") endDate: Long,
        @Query("LanguageId") languageId: Int,
        @Query("langId") landId: Int
    ): ResponseData<List<CountryForResults>>

    /**
     * The body parameter is nullable, unlike getSportLastTenMinute, which takes the same payload
     * type.
     */
    @POST("LorveBexService/GetMBODay")
    suspend fun getTalsaVoOfTheDay(@Body body: BasePayload?): ResponseData<List<NewTalsaVoOfTheDayResponse>>

    /**
     * With encoded = true, Retrofit inserts searchKey without percent-encoding it, so the caller
     * must pass text that is already URL-safe. The partner id is sent under the lowercase name
     * partnerId.
     */
    @GET("LorveBexService/SearchEventsChampionships")
    suspend fun searchEventsChampionships(
        @Query(
            value = "SearchStr",
            encoded = true
        ) searchKey: String,
        @Query("LanguageId") langId: Int,
        @Query("partnerId") partnerId: Int
    ): Response<ResponseData<SearchResponse>>

    /**
     * The body is the bare match id, and the reply is read directly as a Boolean rather than
     * inside a ResponseData envelope.
     */
    @POST("LorveBexService/AddFavoriteMatch")
    suspend fun addFavoriteMatch(@Body matchId: Int): Boolean

    /**
     * Market favorites take a StakeFavoritePayload and reply inside ResponseData, unlike the match
     * and championship favorite calls.
     */
    @POST("LorveBexService/AddMarketFavorite")
    suspend fun addMarketFavorite(@Body payload: StakeFavoritePayload?): ResponseData<Boolean>

    /**
     * Works like addFavoriteMatch but posts the tournament id.
     */
    @POST("LorveBexService/AddChampFavorite")
    suspend fun addChampFavorite(@Body tournamentId: Int): Boolean

    /**
     * This is the removal counterpart of addMarketFavorite and uses the same payload and reply
     * types.
     */
    @POST("LorveBexService/RemoveMarketFavorite")
    suspend fun removeMarketFavorite(@Body payload: StakeFavoritePayload?): ResponseData<Boolean>

    /**
     * The bare match id is the whole body, and the reply is a raw Boolean.
     */
    @POST("LorveBexService/RemoveFavoriteMatch")
    suspend fun removeFavoriteMatch(@Body matchId: Int): Boolean

    /**
     * The bare tournament id is the whole body, and the reply is a raw Boolean.
     */
    @POST("LorveBexService/RemoveChampFavorite")
    suspend fun removeChampFavorite(@Body tournamentId: Int): Boolean

    @POST("LorveBexService/GetRecommendedEvents")
    suspend fun getRecommendedEvents(
        @Body payload: RecommendedLiveMatchPayload?
    ): ResponseData<List<HomeEvent>>

    /**
     * Returns LastMinuteMatch items rather than the TopSport items that getSportLastTenMinute
     * returns.
     */
    @POST("LorveBexService/GetTopTenEventsListForLastTenMinute")
    suspend fun getTopTenEventsForLastTenMinute(
        @Body payload: LastMinuteEventRequest
    ): ResponseData<List<LastMinuteMatch>>

    /**
     * The reply is a plain list in Retrofit's Response, with no ResponseData envelope.
     */
    @POST("LorveBexService/GetFavoriteChampionships")
    suspend fun getFavoriteChampionships(
        @Body payload: ValraRoRequest

    ): Response<List<ValraRoResponse>>

    /**
     * The reply carries only integers inside ResponseData, wrapped in Response so the HTTP status
     * can be checked.
     */
    @POST("LorveBexService/GetTopMatchesPrematchNew")
    suspend fun getTopMatchesPrematchNew(
        @Body payload: TopMatchesPrematchRequest
    ): Response<ResponseData<MutableList<Int>>>

    /**
     * This call matches searchEventsChampionships except that the partner id is sent as SystemId
     * and the path is SearchEvent.
     */
    @GET("LorveBexService/SearchEvent")
    suspend fun searchEvent(
        @Query(
            value = "SearchStr", encoded = true
        ) searchKey: String,
        @Query("LanguageId") langId: Int,
        @Query("SystemId") partnerId: Int
    ): Response<ResponseData<SearchResponse>>

    /**
     * Retrofit leaves a null query value out of the URL, so countryCode null gives only
     * ?languageId=1&systemId=2&timeZone=3 for those values.
     */
    @GET("LorveBexService/GetSuperTipEvents")
    suspend fun getSuperTipEvents(
        @Query("languageId") languageId: Int,
        @Query("systemId") systemId: Int,
        @Query("timeZone") timeZone: Int,
        @Query("countryCode") countryCode: String?
    ): ResponseData<List<SuperTipMatch>>
}
