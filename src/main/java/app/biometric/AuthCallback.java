/*
 * Receives an authenticator's outcomes: an authentication result, an error message, or a
 * fingerprint state.
 */
package app.biometric;

import androidx.biometric.BiometricPrompt;

public interface AuthCallback {
    void onAuthenticationError(BiometricPrompt.AuthenticationResult result);

    void onError(String str);

    void onFingerprintState(FingerprintState fingerprintState);
}
