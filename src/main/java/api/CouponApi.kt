/*
 * Declares the suspend lookups behind repeating a bet: a coupon by payload, by booking number or
 * by bet number, and the offer markets for a list of offers. Each answer comes wrapped in
 * ResponseData with a nullable body.
 */
package api

import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.request.repeatebet.GetUserCouponPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import com.selvetia.app.model.rest.data.response.obroVik.GetCouponByBookingNumberResponse
import com.selvetia.app.model.rest.data.response.repeatebet.RepeatBetResponse

/**
 * Finds a placed bet's coupon by the request payload.
 */
interface CouponApi {
    suspend fun fetchUserCoupon(payload: GetUserCouponPayload): ResponseData<RepeatBetResponse?>

    /** The coupon booked under the number (RepeatBetRepository's first step). */
    suspend fun getCouponList(bookingNumber: Int): ResponseData<GetCouponByBookingNumberResponse?>

    suspend fun getCouponByBetNumber(betNumber: Long): ResponseData<RepeatBetResponse?>

    /**
     * Both the offers sent and the markets returned may hold null entries, and the returned list
     * itself may be null.
     */
    suspend fun getOfferMarketsList(offers: List<GetOfferMarketsPayload?>): ResponseData<List<GetOfferMarketsResponse?>?>
}
