package app.account4;

import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest;

import df0.b_2;

public interface PasswordResetApi {
    /**
     * The result type is Object, so nothing here fixes what a reset yields.
     */
    Object resetPassword(MigratedUserResetPasswordRequest migratedUserResetPasswordRequest, b_2 continuation);
}
