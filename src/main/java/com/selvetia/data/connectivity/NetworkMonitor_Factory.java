/*
 * Supplies NetworkMonitor objects to Dagger. get() takes a ConnectivityManager from the stored
 * provider and constructs a new monitor through newInstance, and nothing here caches the result.
 */
package com.selvetia.data.connectivity;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitor_Factory implements Factory {
  private final Provider connectivityManagerProvider;

  public NetworkMonitor_Factory(Provider connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkMonitor get() {
    return newInstance((ConnectivityManager) connectivityManagerProvider.get());
  }

  public static NetworkMonitor_Factory create(Provider connectivityManagerProvider) {
    return new NetworkMonitor_Factory(connectivityManagerProvider);
  }

  /**
   * Static entry point that skips providers entirely, for use when a ConnectivityManager is
   * already at hand.
   */
  public static NetworkMonitor newInstance(ConnectivityManager connectivityManager) {
    return new NetworkMonitor(connectivityManager);
  }
}
