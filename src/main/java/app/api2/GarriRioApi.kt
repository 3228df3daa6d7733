/*
 * Declares the Retrofit endpoints for a player's ResponsibleGameing settings: bet and net-loss
 * limits, deposit limits, timeouts, and the ElroRo and AlraDor records, plus partner-level
 * settings. Each method is a suspend call that Retrofit turns into a POST to a path resolved
 * against the client's base URL. Each call wraps its payload in ResponseData. Every payload type
 * here is nullable, so callers must handle a ResponseData with no data even when the call
 * succeeds. These methods return ResponseData directly rather than retrofit2.Response, so a
 * non-2xx HTTP status arrives as a thrown HttpException rather than as a returned value.
 */
package app.api2

import com.telbelia.universalapi.data.CUCommonSuccessResponse
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import com.telbelia.universalapi.data.request.player.elroro.CUConfirmElroRoRequest
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.bet.limit.PlatBetLimitResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.deposit.limit.DepositLimitResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.ClientAlraDorPopupInfoResponseObject
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.PlatAlraDorResponseObject
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.GalmeLioResponseObject
import retrofit2.http.Body
import retrofit2.http.POST

interface GarriRioApi {
    @POST("ResponsibleGameing/GetClientBetNetLosLimit")
    suspend fun getClientBetNetLosLimit(): ResponseData<PlatBetLimitResponse?>

    @POST("ResponsibleGameing/SaveClientDepositLimit")
    suspend fun saveClientDepositLimit(@Body body: DepositLimitRequest): ResponseData<DepositLimitResponse?>

    @POST("ResponsibleGameing/GetClientElroRo")
    suspend fun getClientElroRo(): ResponseData<CUElroRoResponse?>

    @POST("ResponsibleGameing/GetClientTimeout")
    suspend fun getClientTimeout(): ResponseData<GalmeLioResponseObject?>

    @POST("ResponsibleGameing/GetPartnerGarriRioInfo")
    suspend fun getGarriRioInfo(): ResponseData<CUGarriRioSettingsResponse?>

    @POST("ResponsibleGameing/GetClientAlraDor")
    suspend fun getClientAlraDor(): ResponseData<PlatAlraDorResponseObject?>

    /**
     * The payload is typed Any?, so no concrete model is bound to the response body and callers
     * get back only an untyped value or null.
     */
    @POST("ResponsibleGameing/SaveClientBetNetLosLimit")
    suspend fun saveClientBetNetLosLimit(@Body body: PlatBetLimitRequest): ResponseData<Any?>

    @POST("ResponsibleGameing/SaveClientTimeout")
    suspend fun saveClientTimeout(@Body body: SaveTimeOutRequest): ResponseData<GalmeLioResponseObject?>

    /**
     * Takes the same SaveClientAlraDorRequest type that saveClientAlraDor sends, so one request
     * object can serve both the popup lookup and the save.
     */
    @POST("ResponsibleGameing/GetClientAlraDorPopupInfo")
    suspend fun getClientAlraDorPopupInfo(@Body body: SaveClientAlraDorRequest): ResponseData<ClientAlraDorPopupInfoResponseObject?>

    @POST("ResponsibleGameing/GetClientDepositLimit")
    suspend fun getClientDepositLimit(): ResponseData<DepositLimitResponse?>

    @POST("ResponsibleGameing/SaveClientAlraDor")
    suspend fun saveClientAlraDor(@Body body: SaveClientAlraDorRequest): ResponseData<PlatAlraDorResponseObject?>

    @POST("ResponsibleGameing/SaveClientElroRo")
    suspend fun saveClientElroRo(@Body body: CUElroRoRequest): ResponseData<CUElroRoResponse?>

    /**
     * Approval is a separate call from saveClientElroRo. Saving alone does not send this
     * confirmation.
     */
    @POST("ResponsibleGameing/ClientElroRoConfirmationApprove")
    suspend fun confirmElroRoApprove(
        @Body request: CUConfirmElroRoRequest
    ): ResponseData<CUCommonSuccessResponse?>
}
