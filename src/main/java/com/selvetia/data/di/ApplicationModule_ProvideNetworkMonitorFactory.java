/*
 * Builds a NetworkMonitor by handing the ApplicationModule a ConnectivityManager fetched from its
 * provider. Because get resolves the provider on every call, each NetworkMonitor request asks the
 * provider again, and whether that returns the same manager is up to the provider.
 */
package com.selvetia.data.di;

import android.net.ConnectivityManager;

import com.selvetia.data.connectivity.NetworkMonitor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final ApplicationModule module;

  /**
   * Resolved in get rather than in the constructor, so building the factory does not create a
   * ConnectivityManager.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  @Override
  public NetworkMonitor get() {
    return provideNetworkMonitor(module, connectivityManagerProvider.get());
  }

  public ApplicationModule_ProvideNetworkMonitorFactory(ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static ApplicationModule_ProvideNetworkMonitorFactory create(ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ApplicationModule_ProvideNetworkMonitorFactory(module, connectivityManagerProvider);
  }

  /**
   * Rejects a null NetworkMonitor with an exception.
   */
  public static NetworkMonitor provideNetworkMonitor(ApplicationModule module,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkMonitor(connectivityManager));
  }
}
