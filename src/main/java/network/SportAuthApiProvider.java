package network;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import sport.api.service.SportAuthApi;

/**
 * Static provider entry that gets SportAuthApi from the module's provideApi with a Retrofit,
 * rejecting a null.
 */
public abstract class SportAuthApiProvider implements Factory {
    public static SportAuthApi provideSportAuthApi(NetworkModule module, Retrofit retrofit) {
        return (SportAuthApi) Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
    }
}
