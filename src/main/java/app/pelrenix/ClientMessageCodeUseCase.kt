package app.pelrenix

import com.telbelia.universalapi.data.request.player.account.SendClientMessageCodeRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api2.ClientApi

class ClientMessageCodeUseCase(
    private val platClientService: ClientApi,
) : ClientMessageCodeContract {

    override fun sendClientMessageCode(clientIdentifier: String, messageType: Int): Flow<ResponseData?> {
        return flow {
            val data = platClientService.sendClientMessageCode(
                request = SendClientMessageCodeRequest(
                    clientIdentifier,
                    messageType,
                ),
            )
            // The response is emitted as returned, null included. No success check happens here,
            // so callers must inspect it.
            emit(data)
        }
    }
}
