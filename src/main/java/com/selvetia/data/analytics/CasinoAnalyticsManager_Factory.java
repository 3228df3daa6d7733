/*
 * Creates CasinoAnalyticsManager objects for Dagger from three providers kept as fields. Each
 * get() reads every provider once, casts the values to the Firebase events, AppsFlyer events and
 * StateFlow types, and passes them to newInstance, which constructs a new manager. create() only
 * wraps the providers and builds nothing yet.
 */
package com.selvetia.data.analytics;

import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasinoAnalyticsManager_Factory implements Factory {
  private final Provider firebaseAnalyticsEventsProvider;

  private final Provider appsFlyerAnalyticsEventsProvider;

  private final Provider userSharedProvider;

  public CasinoAnalyticsManager_Factory(Provider firebaseAnalyticsEventsProvider,
      Provider appsFlyerAnalyticsEventsProvider,
      Provider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.appsFlyerAnalyticsEventsProvider = appsFlyerAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public CasinoAnalyticsManager get() {
    // Providers are read in constructor argument order. A provider returning the wrong type fails
    // at its cast with ClassCastException, before the manager is built.
    return newInstance((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (AppsFlyerAnalyticsEvents) appsFlyerAnalyticsEventsProvider.get(), (StateFlow) userSharedProvider.get());
  }

  public static CasinoAnalyticsManager_Factory create(
      Provider firebaseAnalyticsEventsProvider,
      Provider appsFlyerAnalyticsEventsProvider,
      Provider userSharedProvider) {
    return new CasinoAnalyticsManager_Factory(firebaseAnalyticsEventsProvider, appsFlyerAnalyticsEventsProvider, userSharedProvider);
  }

  public static CasinoAnalyticsManager newInstance(FirebaseAnalyticsEvents firebaseAnalyticsEvents,
      AppsFlyerAnalyticsEvents appsFlyerAnalyticsEvents, StateFlow userShared) {
    return new CasinoAnalyticsManager(firebaseAnalyticsEvents, appsFlyerAnalyticsEvents, userShared);
  }
}
