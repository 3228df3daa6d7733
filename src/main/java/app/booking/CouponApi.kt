package app.booking

import app.obrovik.ObroVikData
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload
import kotlinx.coroutines.flow.Flow

/**
 * Both lookups take a request payload and give the coupon as a flow.
 */
interface CouponApi {

    suspend fun getCouponByBookingNumber(payload: GetCouponByBookingNumberPayload): Flow<ObroVikData>

    suspend fun getCouponByKey(payload: GetCouponByKeyPayload): Flow<ObroVikData>
}
