/*
 * Adapts IdentityVerificationApi onto ZalvovikApi by forwarding each call with its argument
 * unchanged and returning the service's result as is, with no mapping, error handling or state.
 * The return types are inferred, so they follow whatever ZalvovikApi declares.
 */
package app.zalvovik

import app.api2.ZalvovikApi
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.IdentifyToSimpleLZalvovikPayload
import com.telbelia.universalapi.data.response.zalvovik.channels.TinkoffRequest
import com.telbelia.universalapi.data.response.zalvovik.channels.VerificationSessionRequest

/**
 * Each override forwards to a differently named ZalvovikApi call, so the pairing here, not the names,
 * decides which endpoint runs.
 */
class ZalvovikApiImpl(
    private val zalvovikService: ZalvovikApi,
) : IdentityVerificationApi {
    override suspend fun identifyZalvovik(payload: IdentifyZalvovikPayload) =
        zalvovikService.getClientInn(payload)

    /**
     * The three Tinkoff methods take the same request type, so the compiler cannot catch a mix-up
     * between their targets.
     */
    override suspend fun submitTinkoffRequest(request: TinkoffRequest) =
        zalvovikService.usePspIdentificationIfExists(request)

    override suspend fun submitTinkoffConfirm(request: TinkoffRequest) =
        zalvovikService.initializeTinkoff(request)

    override suspend fun fetchZalvovikStatus() =
        zalvovikService.checkClientStatus()

    /**
     * Sends a TinkoffRequest to initializeEsiaToSimple, not to a Tinkoff-named call.
     */
    override suspend fun submitTinkoffVerify(request: TinkoffRequest) =
        zalvovikService.initializeEsiaToSimple(request)

    /**
     * A null channelId is passed on as null, with no default applied here.
     */
    override suspend fun fetchZalvovikChannel(channelId: Int?) =
        zalvovikService.getClientCategoryCustomSettings(channelId)

    override suspend fun identifySimpleZalvovik(payload: IdentifyToSimpleLZalvovikPayload) =
        zalvovikService.identifyToSimpleLevel(payload)

    override suspend fun startVerificationSession(request: VerificationSessionRequest) =
        zalvovikService.checkVerificationSession(request)
}
