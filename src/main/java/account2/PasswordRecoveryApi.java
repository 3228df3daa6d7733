package account2;

import com.telbelia.universalapi.data.request.player.account.CURecoverPasswordEmailLinkRequest;
import df0.b_2;

/**
 * The first method takes a request object, while the second takes the email and code as plain
 * strings.
 */
public interface PasswordRecoveryApi {
    Object sendRecoveryEmail(CURecoverPasswordEmailLinkRequest email, b_2 continuation);
    Object recoverPassword(String email, String code, b_2 continuation);
}
