package app.biometric;

import androidx.biometric.f_2;

/**
 * Receiver for authentication errors and fingerprint availability changes.
 */
public interface AuthCallback {
    void onAuthenticationError(f_2.b_2 result);

    void onError(String str);

    void onFingerprintState(FingerprintState fingerprintState);
}
