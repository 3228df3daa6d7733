package app.pelrenix

import app.api2.ClientApi
import com.telbelia.universalapi.data.request.player.account.VerifyClientMessageCodeRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.account.CUPlayerDataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Checks the code a migrated account received through ClientMessageCodeUseCase. The verification
 * key from that request goes as the unique identifier.
 */
class GetVerifyClientMessageCodeUseCase(
    private val platClientService: ClientApi,
) {
    operator fun invoke(
        code: String,
        clientIdentifier: String,
        verificationKey: String,
        clientMessageType: Int,
    ): Flow<ResponseData<CUPlayerDataResponse>> = flow {
        // The response is emitted as returned; callers check its data and errors.
        emit(
            platClientService.verifyClientMessageCode(
                request = VerifyClientMessageCodeRequest(clientIdentifier, verificationKey, clientMessageType, code),
            )
        )
    }
}
