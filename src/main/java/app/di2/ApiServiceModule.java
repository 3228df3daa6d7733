/*
 * Dagger factory method returning the BiometricAuthenticator that
 * ServiceProvider.provideFingerPrintManager builds for a Context; a null result throws instead.
 */
package app.di2;

import android.content.Context;

import app.biometric.BiometricAuthenticator;

public abstract class ApiServiceModule implements dagger.internal.Factory {
    public static BiometricAuthenticator provideApiService(Context context) {
        return (BiometricAuthenticator) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvider.INSTANCE.provideFingerPrintManager(context));
    }
}
