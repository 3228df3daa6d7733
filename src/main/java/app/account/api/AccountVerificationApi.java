package app.account.api;

import com.telbelia.dynamicsapi.data.request.player.account.AccountVerificationCodeRequest;
import com.telbelia.dynamicsapi.data.request.player.account.ChangePasswordNewPlatRequest;
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyEmailRequest;
import com.telbelia.dynamicsapi.data.request.player.account.ResendVerifyMobileRequest;
import com.telbelia.dynamicsapi.data.request.player.account.VerifyEmailRequest;
import com.telbelia.dynamicsapi.data.request.player.account.VerifyMobileRequest;

import coroutines.Continuation;

import java.util.Map;

/**
 * Every call suspends: the continuation comes last and the result returns as Object.
 */
public interface AccountVerificationApi {

    // ── Change password ─────────────────────────────────────────────────

    Object changePassword(
            ChangePasswordNewPlatRequest request,
            Continuation continuation
    );

    Object verifyAccountCode(
            AccountVerificationCodeRequest params,
            Continuation continuation
    );

    /**
     * Takes an untyped Map rather than a request class, so field names are not checked at compile
     * time.
     */
    Object submitAccountForm(
            Map params,
            Continuation continuation
    );

    // ── Email ───────────────────────────────────────────────────────────

    Object resendEmailVerification(
            ResendVerifyEmailRequest body,
            Continuation continuation
    );

    Object verifyEmail(
            VerifyEmailRequest body,
            Continuation continuation
    );

    // ── Mobile ──────────────────────────────────────────────────────────

    Object resendMobileVerification(
            ResendVerifyMobileRequest body,
            Continuation continuation
    );

    Object verifyMobile(
            VerifyMobileRequest body,
            Continuation continuation
    );

    /**
     * Email and mobile code requests take only username and language, not a request body.
     */
    Object requestEmailCode(
            String username,
            String language,
            Continuation continuation
    );

    Object requestMobileCode(
            String username,
            String language,
            Continuation continuation
    );

    /**
     * Takes the same request type as resendMobileVerification.
     */
    Object resendMobileCode(
            ResendVerifyMobileRequest body,
            Continuation continuation
    );

    /**
     * Email confirmation passes code and username as strings, while confirmMobileCode takes a
     * VerifyMobileRequest body.
     */
    Object confirmEmailCode(
            String code,
            String username,
            Continuation continuation
    );

    Object confirmMobileCode(
            VerifyMobileRequest body,
            Continuation continuation
    );

    Object checkVerification(
            String username,
            Continuation continuation
    );

    Object setVerificationStatus(
            String key,
            String value,
            int status,
            Continuation continuation
    );
}
