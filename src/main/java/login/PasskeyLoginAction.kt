package login

import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import kotlinx.coroutines.flow.Flow

/** Signs in with a passkey that the credential prompt returned; emits the player. */
interface PasskeyLoginAction {
    fun loginWithPasskey(request: PasskeyLoginRequest): Flow<UserShared>
}
