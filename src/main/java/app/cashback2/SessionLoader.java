package app.cashback2;

import com.telbelia.universalapi.data.response.base.ResponseData;
import com.telbelia.universalapi.data.response.cashback.CUCashbackRequestResponse;
import com.telbelia.universalapi.data.response.cashback.CUCashbackStateResponse;

import kotlin.coroutines.Continuation;

/**
 * Both methods take the caller's continuation and return an untyped Object, so Kotlin sees them
 * as suspend functions.
 */
public interface SessionLoader {

    Object loadCashbackState(Continuation<? super ResponseData<CUCashbackStateResponse>> continuation);

    Object loadCashbackRequest(Continuation<? super ResponseData<CUCashbackRequestResponse>> continuation);
}
