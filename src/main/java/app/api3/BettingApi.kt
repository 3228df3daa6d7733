/*
 * Declares the Retrofit contract for the betting endpoints; the Retrofit instance that implements
 * it supplies the base URL, the body converter and the coroutine call behind each suspend method.
 * Fixed paths are built from one service prefix held in a private companion, while autoBet and
 * getCouponByBookingNumberUrl take their full address at call time through @Url. Results come back
 * in three shapes: the ResponseData wrapper, a raw Retrofit Response that keeps the HTTP status,
 * or the bare body type, so each caller must unwrap its result according to the shape declared
 * here.
 */
package app.api3

import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.AutoBetResponse
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import com.selvetia.app.model.rest.data.request.ChequeRedactPayload
import com.selvetia.app.model.rest.data.request.bet.BetRequestOld
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.repeatebet.GetUserCouponPayload
import com.selvetia.app.model.rest.data.response.MaxBetResponse
import com.selvetia.app.model.rest.data.response.MaxBetSingleResponse
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import com.selvetia.app.model.rest.data.response.bet.ReferenceConflictItem
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusRule
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactOrder
import com.selvetia.app.model.rest.data.response.obroVik.BookStakeResponse
import com.selvetia.app.model.rest.data.response.obroVik.GetCouponByBookingNumberResponse
import com.selvetia.app.model.rest.data.response.repeatebet.RepeatBetResponse
import com.selvetia.websocket.megabet.MegaBetPendingItemResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface BettingApi
{
    // BETTING SERVICE

    private companion object
    {
        // Every path below starts with this prefix and has no leading slash, so Retrofit resolves
        // it against the base URL's path; for example MAKE_BET becomes BettingService/MakeBet.
        const val BETTING_SERVICE = "BettingService"
        const val MAKE_BET = "$BETTING_SERVICE/MakeBet"
        const val GET_MAX_BET_AMOUNT_DETAILED = "$BETTING_SERVICE/GetMaxBetAmountDetailed"
        const val GET_MIN_LIMIT_FOR_MULTIPLE_SINGLE_STAKES = "$BETTING_SERVICE/GetMinLimitForMultipleSingleStakes"
        const val GET_OFFER_MARKETS = "$BETTING_SERVICE/GetOfferMarkets"
        const val BONUS_RULES = "$BETTING_SERVICE/BonusRules"
        const val SET_UNLIMIT_BET_POPUP_SEEN = "$BETTING_SERVICE/SetUnlimitBetPopupSeen"
        const val GET_PENDING_UNLIMIT_BETS = "$BETTING_SERVICE/GetPendingUnlimitBets"
        const val PLACE_BET_PLUS = "$BETTING_SERVICE/PlaceBetPlus"
        const val BOOK_STAKES_NEW = "$BETTING_SERVICE/BookStakesNew"
        const val GET_COUPON_BY_BOOKING_NUMBER = "$BETTING_SERVICE/GetCouponByBookingNumber"
        const val GET_COUPON_BY_BET_NUMBER = "$BETTING_SERVICE/GetCouponByBetNumber"
        const val GET_COUPON_FOR_UPDATE = "$BETTING_SERVICE/GetCouponForUpdate"
        const val CHECK_REFERENCE_FOR_MATCH_STAKE = "$BETTING_SERVICE/CheckRefrenceForMatchStakes"
    }

    // Sends the newer BetRequest model as the body, while placeBetPlus below sends BetRequestOld,
    // so the two calls are not interchangeable.
    @POST(MAKE_BET)
    suspend fun makeBet(@Body betRequestOld: BetRequest): ResponseData<PlaceBetResponseNew>

    @POST(GET_MAX_BET_AMOUNT_DETAILED)
    suspend fun getMaxBetAmountDetailed(@Body getMaxBetAmountRequest: GetMaxBetAmountRequest): ResponseData<MaxBetResponse>

    // Uses the same request type as getMaxBetAmountDetailed but yields a nullable list of
    // MaxBetSingleResponse, so callers must handle both a null and an empty list.
    @POST(GET_MIN_LIMIT_FOR_MULTIPLE_SINGLE_STAKES)
    suspend fun getMinLimitForMultipleSingleStakes(@Body request: GetMaxBetAmountRequest): ResponseData<List<MaxBetSingleResponse>?>

    // Both the payload items and the response items are declared nullable, so either list may
    // carry null entries.
    @POST(GET_OFFER_MARKETS)
    suspend fun getOfferMarkets(@Body list: List<GetOfferMarketsPayload?>): ResponseData<List<GetOfferMarketsResponse?>?>

    @GET(BONUS_RULES)
    suspend fun getBonusRules(): ResponseData<List<BonusRule?>?>

    // The order number travels in the query string, e.g. 42 gives ?OrderNumber=42, and the result
    // is typed Any?, so the body is not mapped to a model.
    @PUT(SET_UNLIMIT_BET_POPUP_SEEN)
    suspend fun setUnlimitBetPopupSeen(@Query("OrderNumber") orderNumber: Long): Any?

    @POST(PLACE_BET_PLUS)
    suspend fun placeBetPlus(@Body betRequestOld: BetRequestOld): ResponseData<Any?>

    // Returns a raw Response, so a non-2xx status does not throw here and the caller must check
    // isSuccessful and body() itself.
    @POST(BOOK_STAKES_NEW)
    suspend fun bookStakesNew(@Body request: BookStakePayload): Response<BookStakeResponse>

    @POST(GET_COUPON_BY_BOOKING_NUMBER)
    suspend fun getCouponByBookingNumber(@Body request: GetCouponByBookingNumberPayload): ResponseData<GetCouponByBookingNumberResponse?>

    @POST(GET_COUPON_BY_BET_NUMBER)
    suspend fun getCouponByBetNumber(@Body request: GetUserCouponPayload): ResponseData<RepeatBetResponse?>

    @POST(GET_COUPON_FOR_UPDATE)
    suspend fun getCouponForUpdate(@Body orderNumber: ChequeRedactPayload?): ResponseData<ChequeRedactOrder?>

    // Unlike the other list results in this interface, both the list and its items are declared
    // non-null.
    @POST(CHECK_REFERENCE_FOR_MATCH_STAKE)
    suspend fun checkReferenceForMatchStakes(@Body list: List<CheckReferencePayload>): ResponseData<List<ReferenceConflictItem>>

    // @Url replaces base URL plus path for this call and lang is appended to it, e.g. autoBet(url,
    // "en", request) posts to url?lang=en; like bookStakesNew it returns a raw Response.
    @POST
    suspend fun autoBet(
        @Url url: String,
        @Query("lang") langId: String,
        @Body autoBetRequest: AutoBetRequest
    ): Response<AutoBetResponse>

    // Also addressed through @Url; all six arguments are sent as query parameters, betNumber under
    // the key betnumber, and the bare return type means Retrofit throws on a non-2xx status
    // instead of returning a Response.
    @GET
    suspend fun getCouponByBookingNumberUrl(
        @Url url: String,
        @Query("betnumber") betNumber: Long,
        @Query("langId") langId: Int,
        @Query("systemId") systemId: Int,
        @Query("languageIsoCode") languageIsoCode: String,
        @Query("gameType") gameType: Int,
        @Query("securityKey") securityKey: String
    ): GetCouponByBookingNumberResponse

    // No ResponseData wrapper here, so the converter must read the whole response body as the list
    // itself.
    @GET(GET_PENDING_UNLIMIT_BETS)
    suspend fun getPendingUnlimitBets(): List<MegaBetPendingItemResponse>
}
