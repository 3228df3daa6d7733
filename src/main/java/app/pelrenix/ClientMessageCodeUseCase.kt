/*
 * Wraps an identifier and message type in a SendClientMessageCodeRequest and sends it through
 * ClientApi inside a cold flow, so each collection issues a new request and emits exactly one
 * ResponseData.
 */
package app.pelrenix

import com.telbelia.universalapi.data.request.player.account.SendClientMessageCodeRequest
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.account.SendCodeVerification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api2.ClientApi

class ClientMessageCodeUseCase(
    private val platClientService: ClientApi,
) : ClientMessageCodeContract {

    override fun requestClientMessageCode(clientIdentifier: String, clientMessageType: Int): Flow<ResponseData<SendCodeVerification>> {
        return flow {
            // The arguments are passed by position, so their order must match the request
            // constructor.
            val data = platClientService.sendClientMessageCode(
                request = SendClientMessageCodeRequest(
                    clientIdentifier,
                    clientMessageType,
                ),
            )
            // The response is emitted as returned. No success check happens here,
            // so callers must inspect it.
            emit(data)
        }
    }
}
