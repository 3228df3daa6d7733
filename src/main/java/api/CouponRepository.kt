package api

import app.api3.BettingApi
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.repeatebet.GetUserCouponPayload

/**
 * Coupon requests
 *
 * @property bettingService Service object to execute API requests.
 */
class CouponRepository(
    private val bettingService: BettingApi
) : CouponApi {

    /**
     * Invokes the api call to find bet by number
     *
     * @param payload Current request data
     */
    override suspend fun fetchUserCoupon(payload: GetUserCouponPayload) =
        bettingService.getCouponByBetNumber(payload)

    override suspend fun getCouponList(bookingNumber: Int) =
        bettingService.getCouponByBookingNumber(GetCouponByBookingNumberPayload(bookingNumber.toLong()))

    override suspend fun getCouponByBetNumber(betNumber: Long) =
        bettingService.getCouponByBetNumber(GetUserCouponPayload(betNumber = betNumber))

    override suspend fun getOfferMarketsList(offers: List<GetOfferMarketsPayload?>) = bettingService.getOfferMarkets(offers)
}
