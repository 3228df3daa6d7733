/*
 * Runs a passkey login on collection and emits the repository's data, or throws its error; only
 * the new platform is supported.
 */
package login

import app.network.result.Result2
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.passkey.PasskeyLoginRequest
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyLoginUseCase(
    private val passkeyRepository: PasskeyRepository
) : PasskeyLoginAction {

    override fun loginWithPasskey(request: PasskeyLoginRequest) = flow {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        // Unwrapping Result2 lets collectors handle failure with ordinary flow catch instead of a
        // wrapper.
        when (val result = passkeyRepository.loginWithPasskey(request)) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(result.data)
        }
    }
}
