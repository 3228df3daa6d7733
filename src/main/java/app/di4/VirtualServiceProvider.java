/*
 * Supplies a ControlsApi built by the module's provideSessionService from the given Retrofit; a
 * null result fails with NullPointerException.
 */
package app.di4;

import api2.ControlsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class VirtualServiceProvider implements Factory {
    public static ControlsApi provideVirtualService(NetworkModule networkModule, Retrofit retrofit) {
        return (ControlsApi) Preconditions.checkNotNullFromProvides(networkModule.provideSessionService(retrofit));
    }
}
