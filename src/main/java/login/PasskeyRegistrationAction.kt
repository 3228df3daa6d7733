package login

import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import kotlinx.coroutines.flow.Flow

/** Sends the passkey that the credential manager created; emits Unit once the back end saved it. */
interface PasskeyRegistrationAction {
    fun completePasskeyRegistration(response: PasskeyRegistrationResponse): Flow<Unit>
}
