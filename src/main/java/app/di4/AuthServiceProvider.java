/*
 * Supplies a SessionsApi by passing the Retrofit to the module's provideTicketService; a null
 * result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import api2.SessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class AuthServiceProvider implements Factory {
    public static SessionsApi provideAuthService(NetworkModule networkModule, Retrofit retrofit) {
        return (SessionsApi) Preconditions.checkNotNullFromProvides(networkModule.provideTicketService(retrofit));
    }
}
