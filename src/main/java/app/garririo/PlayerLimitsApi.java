package app.garririo;

import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType;
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest;
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest;
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest;
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest;
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest;

import coroutines.Continuation2;

/**
 * Every call passes a Continuation2 last and returns Object. Bet limits can be fetched all at once
 * or for one BetLimitType.
 */
public interface PlayerLimitsApi {

    Object getTimeOutSettings(Continuation2 continuation);

    Object getElroRoSettings(Continuation2 continuation);

    Object getDepositLimitSettings(Continuation2 continuation);

    Object getBetLimitTypes(Continuation2 continuation);

    Object getAlraDorStatus(Continuation2 continuation);

    Object saveTimeOut(SaveTimeOutRequest saveTimeOutRequest, Continuation2 continuation);

    Object saveElroRo(CUElroRoRequest cUElroRoRequest, Continuation2 continuation);

    /**
     * Takes a bare String rather than a request object.
     */
    Object checkElroRo(String str, Continuation2 continuation);

    Object saveDepositLimit(DepositLimitRequest depositLimitRequest, Continuation2 continuation);

    Object getBetLimit(BetLimitType betLimitType, Continuation2 continuation);

    Object saveAlraDor(SaveClientAlraDorRequest saveClientAlraDorRequest, Continuation2 continuation);

    Object getBetLimits(Continuation2 continuation);

    Object savePlatformBetLimit(PlatBetLimitRequest platBetLimitRequest, Continuation2 continuation);

    /**
     * Time-out status is a separate call from time-out settings.
     */
    Object getTimeOutStatus(Continuation2 continuation);
}
