package app.booking;

import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByBookingNumberPayload;
import com.selvetia.app.model.rest.data.request.obrovik.GetCouponByKeyPayload;

import df0.b_2;

/**
 * Both lookups take a request payload and return Object, which callers must cast.
 */
public interface CouponApi {

    Object getCouponByBookingNumber(
            GetCouponByBookingNumberPayload body,
            b_2 continuation);

    Object getCouponByKey(
            GetCouponByKeyPayload body,
            b_2 continuation);
}
