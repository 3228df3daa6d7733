package api;

import com.selvetia.app.model.rest.data.request.repeatebet.GetUserCouponPayload;

import continuations.Continuation2;

public interface CouponApi {
    /**
     * Takes the request payload and a Continuation2, and returns Object.
     */
    Object fetchUserCoupon(GetUserCouponPayload payload, Continuation2 continuation);
    
}
