package app.zalvovik;

import kotlin.coroutines.Continuation;

import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload;
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload;
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest;
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest;

/**
 * Identity verification operations.
 */
public interface IdentityVerificationApi {

    /**
     * Every method takes a Continuation as its last argument and returns Object.
     */
    Object identifyZalvovik(IdentifyZalvovikPayload payload, Continuation<? super Object> $completion);

    /**
     * Request, confirm and verify all take the same TinkoffRequest type.
     */
    Object submitTinkoffRequest(TinkoffRequest params, Continuation<? super Object> $completion);

    Object submitTinkoffConfirm(TinkoffRequest params, Continuation<? super Object> $completion);

    /**
     * Takes no input besides the Continuation argument.
     */
    Object fetchZalvovikStatus(Continuation<? super Object> $completion);

    Object submitTinkoffVerify(TinkoffRequest params, Continuation<? super Object> $completion);

    /**
     * channelType is a boxed Integer, so null can be passed here.
     */
    Object fetchZalvovikChannel(Integer channelType, Continuation<? super Object> $completion);

    /**
     * Takes a different payload type than identifyZalvovik.
     */
    Object identifySimpleZalvovik(IdentifyToSimpleLZalvovikPayload payload, Continuation<? super Object> $completion);

    Object startVerificationSession(VerificationSessionRequest params, Continuation<? super Object> $completion);
}
