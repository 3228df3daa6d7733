package app.garririo;

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.RemoveLimitRequest;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetTimeLimitRequest;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SingleBetLimitRequest;
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit.SaveAccessLimitRequest;
import com.telbelia.dynamicsapi.data.request.player.account.DeleteAccountPayload;

import coroutines.Continuation2;
import account.AccountClosureRequest;

/**
 * Every call takes a Continuation2 as its last argument and returns Object, so results are untyped
 * at this level and must be cast by callers.
 */
public interface GarriRioApi {

    /**
     * Session, deposit and update calls all take SetLimitRequest. The method chosen, not the
     * request type, decides which limit is affected.
     */
    Object setSessionLimit(SetLimitRequest setLimitRequestArray, Continuation2 continuation);

    Object getLimits(Continuation2 continuation);

    Object getTimeLimits(Continuation2 continuation);

    Object getDepositLimits(Continuation2 continuation);

    Object getSessionLimits(Continuation2 continuation);

    Object getPromptLimits(Continuation2 continuation);

    Object getSingleBetLimits(Continuation2 continuation);


    Object getAccessLimits(Continuation2 continuation);

    Object getLimitHistory(Continuation2 continuation);

    Object getLimitSummary(Continuation2 continuation);

    Object getGarriRioSettings(Continuation2 continuation);

    Object saveAccessLimit(SaveAccessLimitRequest accessLimitRequest, Continuation2 cont);

    Object getAlraDorSettings(Continuation2 continuation);

    Object getLimitConfiguration(Continuation2 continuation);

    /**
     * Single bet limits use their own request type, unlike the SetLimitRequest calls.
     */
    Object setSingleBetLimit(SingleBetLimitRequest setLimitRequestArray, Continuation2 continuation);

    Object deleteAccount(DeleteAccountPayload deleteAccountPayload, Continuation2 continuation);

    Object setTimeLimit(SetTimeLimitRequest setLimitRequestArray, Continuation2 continuation);

    Object removeLimit(RemoveLimitRequest setLimitRequestArray, Continuation2 continuation);

    Object setDepositLimit(SetLimitRequest setLimitRequestArray, Continuation2 continuation);

    /**
     * setElroRo and updateElroRo take identical parameters, so only the method name
     * tells them apart.
     */
    Object setElroRo(int accountId, String newUsername, int reasonId, String reason, Continuation2 continuation);

    Object setLimitCategory(AccountClosureRequest setLimitRequestArray, Continuation2 continuation);

    Object setPromptLimits(SetPromptLimitsRequest setPromptLimitsRequest, Continuation2 continuation);

    Object getLimitTypes(Continuation2 continuation);

    Object setAlraDor(AlraDorLimitRequestModel setLimitRequestArray, Continuation2 continuation);

    Object updateElroRo(int accountId, String newUsername, int reasonId, String reason, Continuation2 continuation);

    /**
     * userLimitType and type are two separate int codes. Passing them in swapped order still
     * compiles.
     */
    Object setLimitEnabled(int userLimitType, int type, boolean enabled, Continuation2 cont);

    Object updateLimit(SetLimitRequest requestArr, Continuation2 cont);


}
