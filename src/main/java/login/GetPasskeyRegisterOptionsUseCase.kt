package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

/**
 * The options JSON that the credential manager creates a new passkey with; the back end asks for
 * the player's password first.
 */
class GetPasskeyRegisterOptionsUseCase(
    private val passkeyRepository: PasskeyRepository,
) {
    operator fun invoke(password: String): Flow<String?> = flow {
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        emit(passkeyRepository.createPasskeyChallenge(password))
    }
}
