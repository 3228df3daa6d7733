/*
 * Combines a ConnectivityManager and a TelephonyManager, each taken from its own provider, into a
 * VpnConnectivityMonitor through the ApplicationModule. The module instance is kept so its
 * provider method can be called on each get. The static method lets callers skip the providers and
 * pass both managers directly, and it still rejects a null result.
 */
package com.selvetia.data.di;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.selvetia.data.connectivity.VpnConnectivityMonitor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideVpnConnectivityMonitorFactory implements Factory<VpnConnectivityMonitor> {
  private final ApplicationModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  @Override
  public VpnConnectivityMonitor get() {
    // Java evaluates arguments left to right, so the ConnectivityManager provider is always called
    // before the TelephonyManager provider.
    return provideVpnConnectivityMonitor(module, connectivityManagerProvider.get(), telephonyManagerProvider.get());
  }

  public ApplicationModule_ProvideVpnConnectivityMonitorFactory(ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  public static ApplicationModule_ProvideVpnConnectivityMonitorFactory create(
      ApplicationModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new ApplicationModule_ProvideVpnConnectivityMonitorFactory(module, connectivityManagerProvider, telephonyManagerProvider);
  }

  public static VpnConnectivityMonitor provideVpnConnectivityMonitor(ApplicationModule module,
      ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
    // A null monitor from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(module.provideVpnConnectivityMonitor(connectivityManager, telephonyManager));
  }
}
