package app.booking;

import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload;

import df0.b_2;

public interface StakeApi {

    /**
     * The result is returned as Object; callers cast it to the expected response.
     */
    Object placeStake(
            BookStakePayload body,
            b_2 continuation);
}
