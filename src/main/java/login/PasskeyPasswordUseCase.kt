/*
 * Sets the password of the passkey with the given id on the new platform, then emits Unit as a
 * completion signal.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.player.account.PasskeyPasswordRequest
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyPasswordUseCase(
    private val passkeyRepository: PasskeyRepository,
) : PasskeyPasswordAction {

    override fun confirmPasskeyPassword(id: Int, password: String) = flow {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }

        // Unit follows only after this call returns, so a throw here ends the flow with no
        // emission.
        passkeyRepository.updatePasskeyPassword(
            id = id,
            request = PasskeyPasswordRequest(
                password = password,
            ),
        )
        emit(Unit)
    }
}
