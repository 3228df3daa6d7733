package api

import com.selvetia.app.model.rest.data.request.repeatebet.GetUserCouponPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.repeatebet.RepeatBetResponse

/**
 * Finds a placed bet's coupon by the request payload.
 */
interface CouponApi {
    suspend fun fetchUserCoupon(payload: GetUserCouponPayload): ResponseData<RepeatBetResponse?>
}
