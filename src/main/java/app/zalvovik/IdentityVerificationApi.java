package app.zalvovik;

import df0.b_2;

import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload;
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload;
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest;
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest;

/**
 * Identity verification operations.
 */
public interface IdentityVerificationApi {

    /**
     * Every method takes a b_2 as its last argument and returns Object.
     */
    Object identifyZalvovik(IdentifyZalvovikPayload payload, b_2 $completion);

    /**
     * Request, confirm and verify all take the same TinkoffRequest type.
     */
    Object submitTinkoffRequest(TinkoffRequest params, b_2 $completion);

    Object submitTinkoffConfirm(TinkoffRequest params, b_2 $completion);

    /**
     * Takes no input besides the b_2 argument.
     */
    Object fetchZalvovikStatus(b_2 $completion);

    Object submitTinkoffVerify(TinkoffRequest params, b_2 $completion);

    /**
     * channelType is a boxed Integer, so null can be passed here.
     */
    Object fetchZalvovikChannel(Integer channelType, b_2 $completion);

    /**
     * Takes a different payload type than identifyZalvovik.
     */
    Object identifySimpleZalvovik(IdentifyToSimpleLZalvovikPayload payload, b_2 $completion);

    Object startVerificationSession(VerificationSessionRequest params, b_2 $completion);
}
