/*
 * A Kotlin suspend function as Java sees it: a MigratedUserResetPasswordRequest goes in, and the
 * Continuation receives the Unit result.
 */
package app.account4;

import com.telbelia.dynamicsapi.data.request.player.account.MigratedUserResetPasswordRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PasswordResetApi {
    Object resetPassword(MigratedUserResetPasswordRequest migratedUserResetPasswordRequest, Continuation<? super Unit> continuation);
}
