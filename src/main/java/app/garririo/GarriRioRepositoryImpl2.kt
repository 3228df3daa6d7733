/*
 * Turns calls for reading and saving a player's limit, timeout and reason settings into calls on
 * two injected services and reshapes their ResponseData replies. Most methods unwrap the reply
 * into Result2, either as data or as an Error built from the reply's error. Three methods pass
 * ResponseData straight back, so their callers must check success themselves. One method returns a
 * plain list instead. The class holds no state besides the two services, and no method depends on
 * another having been called first.
 */
package app.garririo

import app.api2.ClientApi
import app.api2.GarriRioApi
import app.limits.PlatBetLimitEntity
import app.deposit2.PlatDepositLimitEntity
import app.mapper.toBetLimitItem
import app.mapper.toDepositLimitModel
import app.network.result.Result2
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.CUCommonSuccessResponse
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import com.telbelia.universalapi.data.request.player.elroro.CUConfirmElroRoRequest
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
 * Adapts GarriRioApi and ClientApi to PlayerLimitsApi. Most methods return Success only
 * when the response has non-null data and isSuccess is true; any other case becomes Error wrapping
 * result.error.
 */
class GarriRioRepositoryImpl2(
    private val garriRioService: GarriRioApi,
    private val platClientService: ClientApi
) : PlayerLimitsApi {

    /**
     * The let block returns from the whole function, not just from the lambda, so reaching the
     * final line means the data was null or isSuccess was false; every Result2 method below
     * follows this pattern.
     */
    override suspend fun getBetLimitTypes(): Result2<CUElroRoResponse> {
        val result = garriRioService.getClientElroRo()
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    /**
     * This is the only method that uses platClientService, and it never yields an error. A failed
     * call and an empty reply both produce an empty list, and filterNotNull drops null entries, so
     * [a, null, b] becomes [a, b].
     */
    override suspend fun getAlraDorStatus(): List<CUGarriRioReasonResponse> {
        val result = platClientService.getClientReasons()
        result.data?.let {
            if (result.isSuccess()) {
                return it.filterNotNull()
            }
        }
        return emptyList()
    }

    /**
     * This sends a fixed request built from null and two zeros, using the same request type that
     * saveAlraDor sends. The raw ResponseData comes back unchecked.
     */
    override suspend fun getTimeOutStatus(): ResponseData<ClientAlraDorPopupInfoResponseObject?> {
        return garriRioService.getClientAlraDorPopupInfo(SaveClientAlraDorRequest(null, 0, 0))
    }

    override suspend fun getTimeOutSettings(): Result2<GalmeLioResponseObject> {
        val result = garriRioService.getClientTimeout()
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    override suspend fun getBetLimits(): Result2<CUGarriRioSettingsResponse> {
        val result = garriRioService.getGarriRioInfo()
        result.data?.let { data ->
            if (result.isSuccess()) {
                return Result2.Success(data)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    override suspend fun checkElroRo(code: String): Result2<CUCommonSuccessResponse> {
        val result =
            garriRioService.confirmElroRoApprove(CUConfirmElroRoRequest(code))
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    override suspend fun saveTimeOut(request: SaveTimeOutRequest): Result2<GalmeLioResponseObject> {
        val result = garriRioService.saveClientTimeout(request)
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    override suspend fun saveElroRo(request: CUElroRoRequest): Result2<CUElroRoResponse> {
        val result = garriRioService.saveClientElroRo(request)
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it)
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    /**
     * This passes the reply through without a success check, unlike saveTimeOut and saveElroRo.
     */
    override suspend fun saveAlraDor(request: SaveClientAlraDorRequest): ResponseData<PlatAlraDorResponseObject?> {
        return garriRioService.saveClientAlraDor(request)
    }

    /**
     * Despite its name, this reads through getClientAlraDor and returns the same response type as
     * saveAlraDor.
     */
    override suspend fun getElroRoSettings(): ResponseData<PlatAlraDorResponseObject?> {
        return garriRioService.getClientAlraDor()
    }

    /**
     * Mapping with toDepositLimitModel happens only inside the success branch, so the mapper only
     * ever receives non-null data.
     */
    override suspend fun getDepositLimitSettings(): Result2<PlatDepositLimitEntity> {
        val result = garriRioService.getClientDepositLimit()
        result.data?.let {
            if (result.isSuccess()) {
                return Result2.Success(it.toDepositLimitModel())
            }
        }
        return Result2.Error(APIError(result.getError()))
    }

    /**
     * The outcome depends on isSuccess alone and any response data is ignored. Success therefore
     * always carries true, and a failure always becomes Error.
     */
    override suspend fun saveDepositLimit(request: DepositLimitRequest): Result2<Boolean> {
        val result = garriRioService.saveClientDepositLimit(request)
        if (result.isSuccess()) {
            return Result2.Success(true)
        }
        return Result2.Error(APIError(result.getError()))
    }

    /**
     * betLimitType is not sent to the server. The service call fetches every limit item, and the
     * enum's ordinal only picks one item out of that list locally.
     */
    override suspend fun getBetLimit(betLimitType: BetLimitType): Result2<PlatBetLimitEntity> {
        val result = garriRioService.getClientBetNetLosLimit()
        if (result.isSuccess()) {
            // Limit items carry the limit type as the enum's ordinal
            return Result2.Success(
                result.data?.platBetLimitResponse?.find { betLimit ->
                    betLimit.limitType == betLimitType.ordinal
                }?.let { limitItem ->
                    limitItem.toBetLimitItem()
                }!!
            )
        }
        return Result2.Error(APIError(result.getError()))
    }

    /**
     * This follows the same pattern as saveDepositLimit: the data is ignored, and although the
     * Boolean type allows null, success always wraps true.
     */
    override suspend fun savePlatformBetLimit(request: PlatBetLimitRequest): Result2<Boolean?> {
        val result = garriRioService.saveClientBetNetLosLimit(request)
        if (result.isSuccess()) {
            return Result2.Success(true)
        }
        return Result2.Error(APIError(result.getError()))
    }

}
