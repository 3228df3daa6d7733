/*
 * Contract for a biometric authenticator. It reports its type and whether it can authenticate,
 * sends outcomes to a registered AuthCallback, and shows a prompt. The nested Defaults helper
 * fills in omitted prompt arguments from a bit mask, taking the authenticator set and the
 * confirmation default from isDeviceCredentialAllowed, and then calls showBiometricPrompt on the
 * same authenticator.
 */
package app.biometric;

import androidx.fragment.app.Fragment;

public interface BiometricAuthenticator {
    BiometricType getType();

    void setCallback(AuthCallback authCallback);

    boolean canAuthenticate();

    /**
     * authenticators is a bit set of allowed kinds, in the style of androidx.biometric
     * BiometricManager.Authenticators.
     */
    void showBiometricPrompt(Fragment fragment, String title, String subTitle, String description, String cancel, int authenticators, boolean confirmationRequired);

    boolean isConfirmationRequired();

    boolean isDeviceCredentialAllowed();

    public abstract class Defaults {
        // Each set bit of mask marks an argument left at its default value.
        public static void showBiometricPrompt(BiometricAuthenticator biometricAuthenticator, Fragment fragment, String title, String subTitle, String description, String cancel, int authenticators, boolean confirmationRequired, int mask, Object obj) {
            // A non-null trailing argument marks a super call, which this default-argument path
            // refuses.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showBiometricPrompt");
            }
            // Bits 8, 16, 32 and 64 stand for description, cancel, authenticators and
            // confirmationRequired. title and subTitle have no default and always pass through.
            // For example, a mask of 24 (8 plus 16) nulls both description and cancel and keeps
            // the other arguments.
            if ((mask & 8) != 0) {
                description = null;
            }
            if ((mask & 16) != 0) {
                cancel = null;
            }
            if ((mask & 32) != 0) {
                // Weak biometrics or device credential, else strong biometrics only
                if (biometricAuthenticator.isDeviceCredentialAllowed()) {
                    authenticators = 33023;
                } else {
                    authenticators = 15;
                }
            }
            if ((mask & 64) != 0) {
                // Confirmation defaults to required exactly when device credentials are allowed.
                confirmationRequired = biometricAuthenticator.isDeviceCredentialAllowed();
            }
            biometricAuthenticator.showBiometricPrompt(fragment, title, subTitle, description, cancel, authenticators, confirmationRequired);
        }
    }
}
