package account2;

import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordEmailLinkRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The first method takes a request object, while the second takes the email and code as plain
 * strings. Both take the caller's continuation, so Kotlin sees them as suspend functions.
 */
public interface PasswordRecoveryApi {
    Object sendRecoveryEmail(CURecoverPasswordEmailLinkRequest email, Continuation<? super Unit> continuation);
    Object recoverPassword(String email, String code, Continuation<? super Unit> continuation);
}
