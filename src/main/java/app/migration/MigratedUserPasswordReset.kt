/*
 * Resets a migrated user's password through the reset API as a cold flow that emits one Unit on
 * success.
 */
package app.migration

import app.account4.PasswordResetApi
import com.selvetia.common.exceptions.NotSupportByCUException
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MigratedUserPasswordReset(
    private val repository: PasswordResetApi
) : MigratedUserPasswordResetUseCase {

    override fun resetPassword(
        request: MigratedUserResetPasswordRequest
    ): Flow<Unit> = flow {
        // This check runs at collection, before any request; without the new-platform flag the
        // flow throws and emits nothing.
        if (!BuildConfigApp.IS_NEW_PLAT) {
            throw NotSupportByCUException()
        }

        repository.resetPassword(request)

        emit(Unit)
    }
}
