package app.wiring;

import app.generated.GeneratedComponentOwner;
import app.service.ServiceEntries;
import app.state.AnalyticsProvider;
import app.state.CurrencyStateProvider;
import app.state.DataSourceProvider;
import app.state.ProfileStateProvider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Application-level aggregate. Through MainApplicationInjector it carries inject(MainApplication),
 * alongside the state, data and analytics provider interfaces.
 */
public abstract class ServiceEntryPoint
        implements MainApplicationInjector, AnalyticsProvider, DataSourceProvider,
        CurrencyStateProvider, ProfileStateProvider, ServiceEntries.Entry,
        ActivityRetainedComponentManager.b_2,
        GeneratedComponentOwner {
}
