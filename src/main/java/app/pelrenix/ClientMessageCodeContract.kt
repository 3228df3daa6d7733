package app.pelrenix

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.player.account.SendCodeVerification
import kotlinx.coroutines.flow.Flow

/** Sends a verification code to the player's e-mail (type 1) or phone (type 0); emits the server's answer. */
interface ClientMessageCodeContract {
    fun requestClientMessageCode(clientIdentifier: String, clientMessageType: Int): Flow<ResponseData<SendCodeVerification>>
}
