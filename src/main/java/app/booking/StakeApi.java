/*
 * Declares one suspending call that submits a stake payload and yields a flow of booking
 * responses.
 */
package app.booking;

import com.selvetia.app.model.rest.data.request.obrovik.BookStakePayload;
import com.selvetia.app.model.rest.data.response.obroVik.BookStakeResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StakeApi {

    /**
     * Kotlin suspend convention: the continuation receives the flow.
     */
    Object placeStake(
            BookStakePayload body,
            Continuation<? super Flow<BookStakeResponse>> continuation);
}
