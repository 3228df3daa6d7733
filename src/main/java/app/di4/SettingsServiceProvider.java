/*
 * Supplies a TranslationApi built by the module's provideProfileService from the given Retrofit; a
 * null result fails with NullPointerException.
 */
package app.di4;

import api2.TranslationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class SettingsServiceProvider implements Factory {
    public static TranslationApi provideSettingsService(NetworkModule networkModule, Retrofit retrofit) {
        return (TranslationApi) Preconditions.checkNotNullFromProvides(networkModule.provideProfileService(retrofit));
    }
}
