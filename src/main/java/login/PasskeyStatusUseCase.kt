/*
 * On collection, fetches a passkey challenge from the repository and emits it once; other
 * platforms are not supported.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

class PasskeyStatusUseCase(
    private val passkeyRepository: PasskeyRepository,
) : PasskeyStatusProvider {
    override fun invoke() = flow {
        // Thrown before any repository call is made.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        emit(passkeyRepository.fetchPasskeyChallenge())
    }
}
