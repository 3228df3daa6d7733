package emailverify;

import app.verify.email.EmailVerificationAfterRegisterDialog;

/**
 * The object from generatedComponent() is cast to this to fill EmailVerificationAfterRegisterDialog's
 * fields.
 */
public interface EmailVerificationInjector {
    void injectEmailVerificationAfterRegisterDialog(EmailVerificationAfterRegisterDialog emailVerificationAfterRegisterDialog);
}
