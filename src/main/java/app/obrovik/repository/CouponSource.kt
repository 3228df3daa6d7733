package app.obrovik.repository

import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.obroVik.GetCouponByBookingNumberResponse

/** The two coupon lookups of the betting service: by booking number and by coupon key. */
interface CouponSource {

    suspend fun getCouponByBookingNumber(payload: GetCouponByBookingNumberPayload): ResponseData<GetCouponByBookingNumberResponse?>

    suspend fun getCouponByKey(payload: GetCouponByKeyPayload): GetCouponByBookingNumberResponse
}
