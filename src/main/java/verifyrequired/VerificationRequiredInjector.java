package verifyrequired;

import feature.verify.required.VerificationRequiredDialogFragment;

/**
 * The object from generatedComponent() is cast to this to fill VerificationRequiredDialogFragment's
 * fields.
 */
public interface VerificationRequiredInjector {
    void injectVerificationRequiredDialogFragment(VerificationRequiredDialogFragment verificationRequiredDialogFragment);
}
