package app.di.providers;

import app.api2.LeftMenuApi;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import retrofit2.x_2;

public abstract class TicketServiceProvider implements ProvisionFactory {
    /**
     * Provides the {@link LeftMenuApi} created by the network module.
     */
    public static LeftMenuApi provide(NetworkModule networkModule, x_2 retrofit) {
        // Stateless static delegate. Scoping is decided outside this class.
        return ProvisionChecks.checkProvided(networkModule.provideLeftMenuApi(retrofit));
    }
}
