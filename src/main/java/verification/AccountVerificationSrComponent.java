package verification;

import com.selvetia.app.application.authentication.verify.sr.AccountVerificationSrFragment;

/**
 * The object from generatedComponent() is cast to this to fill AccountVerificationSrFragment's
 * fields.
 */
public interface AccountVerificationSrComponent {
    void injectAccountVerificationSr(AccountVerificationSrFragment accountVerificationSrFragment);
}
