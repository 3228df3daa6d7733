/*
 * Declares the suspend calls that read and save the player's responsible gaming settings:
 * time-outs, deposit limits, bet limits and the ElroRo and AlraDor settings. Callers must run them
 * from a coroutine. Most answers come wrapped in Result2, three come in ResponseData, and
 * getAlraDorStatus returns a bare list.
 */
package app.garririo

import app.limits.PlatBetLimitEntity
import app.deposit2.PlatDepositLimitEntity
import app.network.result.Result2
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.telbelia.universalapi.data.CUCommonSuccessResponse
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.ClientAlraDorPopupInfoResponseObject
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.PlatAlraDorResponseObject
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.GalmeLioResponseObject

/**
 * Bet limits can be fetched all at once or for one BetLimitType.
 */
interface PlayerLimitsApi {

    /**
     * Answers with a GalmeLioResponseObject, the same type that saveTimeOut returns.
     */
    suspend fun getTimeOutSettings(): Result2<GalmeLioResponseObject>

    /**
     * Answers in ResponseData rather than Result2, and its payload is a nullable
     * PlatAlraDorResponseObject, the type saveAlraDor also returns.
     */
    suspend fun getElroRoSettings(): ResponseData<PlatAlraDorResponseObject?>

    suspend fun getDepositLimitSettings(): Result2<PlatDepositLimitEntity>

    /**
     * The bet limit types come back in a CUElroRoResponse, the response type saveElroRo also gives
     * back.
     */
    suspend fun getBetLimitTypes(): Result2<CUElroRoResponse>

    /**
     * Returns the list itself, with no Result2 or ResponseData around it.
     */
    suspend fun getAlraDorStatus(): List<CUGarriRioReasonResponse>

    suspend fun saveTimeOut(request: SaveTimeOutRequest): Result2<GalmeLioResponseObject>

    suspend fun saveElroRo(request: CUElroRoRequest): Result2<CUElroRoResponse>

    /**
     * Takes a bare String rather than a request object.
     */
    suspend fun checkElroRo(code: String): Result2<CUCommonSuccessResponse>

    /**
     * The Result2 carries only a Boolean, not the saved limit.
     */
    suspend fun saveDepositLimit(request: DepositLimitRequest): Result2<Boolean>

    /**
     * Reads the limit for the single BetLimitType passed in.
     */
    suspend fun getBetLimit(betLimitType: BetLimitType): Result2<PlatBetLimitEntity>

    suspend fun saveAlraDor(request: SaveClientAlraDorRequest): ResponseData<PlatAlraDorResponseObject?>

    suspend fun getBetLimits(): Result2<CUGarriRioSettingsResponse>

    /**
     * Its Boolean payload is nullable, unlike the one from saveDepositLimit.
     */
    suspend fun savePlatformBetLimit(request: PlatBetLimitRequest): Result2<Boolean?>

    /**
     * Time-out status is a separate call from time-out settings.
     */
    suspend fun getTimeOutStatus(): ResponseData<ClientAlraDorPopupInfoResponseObject?>
}
