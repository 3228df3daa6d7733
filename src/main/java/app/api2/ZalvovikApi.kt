/*
 * Declares suspend Retrofit calls for a client identification flow: starting and checking
 * verification sessions, sending and checking verification codes, reading the client's status and
 * settings, and registering or logging in a client. Nearly every call POSTs a typed body and
 * returns ResponseData. checkClientStatus sends no body, and getClientCategoryCustomSettings is
 * sent form-encoded. The code itself imposes no call order, so callers decide the sequence.
 */
package app.api2

import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest
import com.telbelia.universalapi.data.request.login.UserDataPayloadPartner
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ZalvovikApi {

    @POST(value = "Zalvovik/GetClientInn")
    suspend fun getClientInn(@Body request: IdentifyZalvovikPayload): ResponseData<String>

    @POST(value = "Zalvovik/UsePspIdentificationIfExists")
    suspend fun usePspIdentificationIfExists(@Body request: TinkoffRequest): ResponseData<Boolean>

    /**
     * Both initialize calls take the same request type as usePspIdentificationIfExists and return
     * a String payload; only the server path differs.
     */
    @POST(value = "Zalvovik/InitializeTinkoff")
    suspend fun initializeTinkoff(@Body request: TinkoffRequest): ResponseData<String>

    @POST(value = "Zalvovik/CheckClientStatus")
    suspend fun checkClientStatus(): ResponseData<ZalvovikClientStatusResponse>

    @POST(value = "Zalvovik/InitializeEsiaToSimple")
    suspend fun initializeEsiaToSimple(@Body request: TinkoffRequest): ResponseData<String>

    @FormUrlEncoded
    @POST(value = "Client/GetClientCategoryCustomSettings")
    suspend fun getClientCategoryCustomSettings(
        @Field(value = "categoryId") categoryId: Int?
    ): ResponseData<ResponseObject>

    @POST(value = "Zalvovik/IdentifyToSimpleLevel")
    suspend fun identifyToSimpleLevel(@Body request: IdentifyToSimpleLZalvovikPayload): ResponseData<String>

    @POST(value = "Zalvovik/CheckVerificationSession")
    suspend fun checkVerificationSession(@Body request: VerificationSessionRequest): ResponseData<String>

    /**
     * Takes an untyped map, so every key and value the caller puts in it is serialized as the
     * body, with no compile-time check on field names.
     */
    @POST(value = "Zalvovik/RegisterClient")
    suspend fun registerClient(
        @Body registerRequest: Map<String, Any>
    ): ResponseData<CUPlayerDataResponse>

    @POST(value = "Zalvovik/CheckVerificationCode")
    suspend fun checkVerificationCode(@Body request: VerifyMobileRequest): ResponseData<Boolean>

    @POST(value = "Zalvovik/LoginClient")
    suspend fun loginClient(
        @Body userDataPayload: UserDataPayloadPartner
    ): ResponseData<CUPlayerDataResponse>

    @POST(value = "Zalvovik/SendVerificationCode")
    suspend fun sendVerificationCode(@Body request: ResendVerifyMobileRequest): ResponseData<Boolean>

}
