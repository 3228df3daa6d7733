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
) : IdentifyVerificationApi {
    override suspend fun identifyZalvovik(payload: IdentifyZalvovikPayload) =
        zalvovikService.getClientInn(identifyZalvovikPayload = payload)

    /**
     * Request and confirm steps reach separate service calls even though both take a
     * TinkoffRequest.
     */
    override suspend fun submitTinkoffRequest(request: TinkoffRequest) =
        zalvovikService.usePspIdentificationIfExists(tinkoffRequest = request)

    override suspend fun submitTinkoffConfirm(request: TinkoffRequest) =
        zalvovikService.initializeTinkoff(tinkoffRequest = request)

    override suspend fun fetchZalvovikStatus() =
        zalvovikService.checkClientStatus()

    override suspend fun submitTinkoffVerify(request: TinkoffRequest) =
        zalvovikService.initializeEsiaToSimple(tinkoffRequest = request)

    /**
     * A null channelId is passed through unchanged as the settings id.
     */
    override suspend fun fetchZalvovikChannel(channelId: Int?) =
        zalvovikService.getClientCategoryCustomSettings(clientCategoryCustomSettingId = channelId)

    override suspend fun identifySimpleZalvovik(payload: IdentifyToSimpleLZalvovikPayload) =
        zalvovikService.identifyToSimpleLevel(identifyToSimpleLevelZalvovikPayload = payload)

    override suspend fun startVerificationSession(request: VerificationSessionRequest) =
        zalvovikService.checkVerificationSession(zalvovikSessionRequest = request)
}
