/*
 * Dagger provider that returns a GeneralConfigApi built on the given Retrofit.
 */
package app.di;

import app.api3.GeneralConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SettingsServiceProvider implements Factory {

    public static GeneralConfigApi provideSettingsService(Retrofit retrofit) {
        // Comes from ManagerModule rather than ServiceModule. A null result makes
        // checkNotNullFromProvides throw.
        return (GeneralConfigApi) Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideGeneralConfigApi(retrofit));
    }

}
