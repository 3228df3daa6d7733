/*
 * Completes passkey registration by handing the registration response to the repository, then
 * emits Unit; other platforms get NotSupportByCUException.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyRegistrationResponse
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyRegistrationUseCase(
    private val passkeyRepository: PasskeyRepository,
) : PasskeyRegistrationAction {

    override fun completePasskeyRegistration(response: PasskeyRegistrationResponse) = flow {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        passkeyRepository.registerPasskey(response = response)
        // Emitted only once registerPasskey returns, so collectors can treat it as success.
        emit(Unit)
    }
}
