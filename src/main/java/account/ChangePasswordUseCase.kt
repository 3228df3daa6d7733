/*
 * Wraps a password change in a cold flow that emits a single Unit on success and throws the
 * result's error on failure.
 */
package account

import app.account.api.AccountVerificationApi
import app.network.result.Result2
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase(
    private val verifyUserRepository: AccountVerificationApi,
) : PasswordChangeFlow {

    override fun changePassword(request: ChangePasswordNewPlatRequest): Flow<Unit> = flow {
        when (val result = verifyUserRepository.changePassword(request)) {
            is Result2.Success -> Unit
            is Result2.Error -> throw result.error
        }
        // Reached only after success, because the error branch throws first.
        emit(Unit)
    }
}
