/*
 * Wraps the passkey removal in a cold flow. Nothing runs until it is collected, and it fails on
 * the old platform.
 */
package login

import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.player.account.PasskeyPasswordRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import passkey.PasskeyRepository

/** Removes one of the player's passkeys, confirmed with the password; emits Unit once removed. */
class DeletePasskeyUseCase(
    private val passkeyRepository: PasskeyRepository,
) {
    operator fun invoke(passkeyId: Int, password: String): Flow<Unit> = flow {
        // Thrown when the flow is collected, not when invoke is called, so the collector receives
        // the error.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }
        // The removal is sent as updatePasskeyPassword with the password wrapped in a request;
        // Unit is emitted only if that call returns.
        passkeyRepository.updatePasskeyPassword(passkeyId, PasskeyPasswordRequest(password = password))
        emit(Unit)
    }
}
