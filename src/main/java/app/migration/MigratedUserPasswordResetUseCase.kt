package app.migration

import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest
import kotlinx.coroutines.flow.Flow

/** Sets a migrated player's new password with the token of the reset link; emits once it is set. */
interface MigratedUserPasswordResetUseCase {
    fun resetPassword(request: MigratedUserResetPasswordRequest): Flow<Unit>
}
