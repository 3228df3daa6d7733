/*
 * Builds VpnConnectivityMonitor objects for Dagger from ConnectivityManager and TelephonyManager
 * providers held in fields. get() reads both providers in that order, casts the system services
 * and calls newInstance, which invokes the constructor, so each call returns a new monitor.
 * create() only stores the providers for later use.
 */
package com.selvetia.data.connectivity;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectivityMonitor_Factory implements Factory {
  private final Provider connectivityManagerProvider;

  private final Provider telephonyManagerProvider;

  public VpnConnectivityMonitor_Factory(Provider connectivityManagerProvider,
      Provider telephonyManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public VpnConnectivityMonitor get() {
    return newInstance((ConnectivityManager) connectivityManagerProvider.get(), (TelephonyManager) telephonyManagerProvider.get());
  }

  public static VpnConnectivityMonitor_Factory create(
      Provider connectivityManagerProvider,
      Provider telephonyManagerProvider) {
    return new VpnConnectivityMonitor_Factory(connectivityManagerProvider, telephonyManagerProvider);
  }

  /**
   * Arguments must match the constructor order: connectivity first, then telephony.
   */
  public static VpnConnectivityMonitor newInstance(ConnectivityManager connectivityManager,
      TelephonyManager telephonyManager) {
    return new VpnConnectivityMonitor(connectivityManager, telephonyManager);
  }
}
