package app.di2;

import android.content.Context;

import app.biometric.BiometricAuthenticator;

public abstract class ApiServiceModule implements ge0.e_2 {
    /**
     * Returns ServiceProvider's fingerprint manager, typed as BiometricAuthenticator.
     */
    public static BiometricAuthenticator provideApiService(Context context) {
        return (BiometricAuthenticator) ge0.d_2.c(ServiceProvider.INSTANCE.provideFingerPrintManager(context));
    }
}
