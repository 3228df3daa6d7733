/*
 * Combines MainApplicationInjector, the four state providers and Hilt's service-builder and
 * activity-retained-builder entry points into one member-less abstract type. A concrete subclass
 * must implement them all, including inject(MainApplication).
 */
package app.wiring;

import app.state.AnalyticsProvider;
import app.state.CurrencyStateProvider;
import app.state.DataSourceProvider;
import app.state.ProfileStateProvider;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceEntryPoint
        implements MainApplicationInjector, AnalyticsProvider, DataSourceProvider,
        CurrencyStateProvider, ProfileStateProvider, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
