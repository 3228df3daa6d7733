/*
 * Supplies a MessagesApi built by the module's providePaymentService from the given Retrofit; a
 * null result fails with NullPointerException.
 */
package app.di4;

import api2.MessagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class LoyaltyServiceProvider implements Factory {
    public static MessagesApi provideLoyaltyService(NetworkModule networkModule, Retrofit retrofit) {
        return (MessagesApi) Preconditions.checkNotNullFromProvides(networkModule.providePaymentService(retrofit));
    }
}
