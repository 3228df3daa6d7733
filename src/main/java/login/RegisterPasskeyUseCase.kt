package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

/** Sends a passkey that the credential manager created to the back end; emits Unit once saved. */
class RegisterPasskeyUseCase(
    private val passkeyRepository: PasskeyRepository,
) {
    operator fun invoke(response: PasskeyRegistrationResponse): Flow<Unit> = flow {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        passkeyRepository.registerPasskey(response)
        emit(Unit)
    }
}
