package app.di4;

import api2.MessagesApi;

import injection.Module;
import injection.ProviderHelper;
import retrofit2.x_2;

public abstract class LoyaltyServiceProvider implements Module {
    public static MessagesApi provideLoyaltyService(NetworkModule networkModule, x_2 retrofit) {
        // The MessagesApi comes from the module's providePaymentService on the given retrofit.
        return (MessagesApi) ProviderHelper.checkNotNull(networkModule.providePaymentService(retrofit));
    }
}
