/*
 * Declares suspending identity-verification calls, and each one wraps its reply in ResponseData.
 * Three of them take the same TinkoffRequest type and differ only in their result: Boolean for the
 * request, String for confirm and verify.
 */
package app.zalvovik

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.ResponseObject
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest
import com.telbelia.universalapi.data.response.zalvovik.channels.ZalvovikClientStatusResponse

/**
 * Identity verification operations.
 */
interface IdentityVerificationApi {

    suspend fun identifyZalvovik(payload: IdentifyZalvovikPayload): ResponseData<String>

    /**
     * Request, confirm and verify all take the same TinkoffRequest type.
     */
    suspend fun submitTinkoffRequest(request: TinkoffRequest): ResponseData<Boolean>

    /**
     * Has the same argument and result types as submitTinkoffVerify, so the two can be swapped
     * without a compile error.
     */
    suspend fun submitTinkoffConfirm(request: TinkoffRequest): ResponseData<String>

    /**
     * The only call here that takes no arguments.
     */
    suspend fun fetchZalvovikStatus(): ResponseData<ZalvovikClientStatusResponse>

    suspend fun submitTinkoffVerify(request: TinkoffRequest): ResponseData<String>

    /**
     * channelId is nullable, so null can be passed here.
     */
    suspend fun fetchZalvovikChannel(channelId: Int?): ResponseData<ResponseObject>

    /**
     * Takes a different payload type than identifyZalvovik.
     */
    suspend fun identifySimpleZalvovik(payload: IdentifyToSimpleLZalvovikPayload): ResponseData<String>

    suspend fun startVerificationSession(request: VerificationSessionRequest): ResponseData<String>
}
