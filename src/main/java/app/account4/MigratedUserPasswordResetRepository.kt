/*
 * Implements PasswordResetApi for migrated users by passing each reset request unchanged to
 * AccountApi.resetMigratedPassword and returning nothing.
 */
package app.account4

import api2.AccountApi
import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest

class MigratedUserPasswordResetRepository(
    private val playerService: AccountApi
) : PasswordResetApi {
    override suspend fun resetPassword(request: MigratedUserResetPasswordRequest) {
        playerService.resetMigratedPassword(request)
    }
}
