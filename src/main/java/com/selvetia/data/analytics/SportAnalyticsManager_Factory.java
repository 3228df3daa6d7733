/*
 * Produces SportAnalyticsManager objects for Dagger from a Firebase analytics events provider and
 * a user StateFlow provider. get() reads both providers, casts their values and passes them to
 * newInstance, so every call builds a separate manager. Unlike the casino factory, it takes no
 * AppsFlyer dependency.
 */
package com.selvetia.data.analytics;

import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportAnalyticsManager_Factory implements Factory {
  private final Provider firebaseAnalyticsEventsProvider;

  private final Provider userSharedProvider;

  public SportAnalyticsManager_Factory(Provider firebaseAnalyticsEventsProvider,
      Provider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public SportAnalyticsManager get() {
    // Both providers are queried on each call, and nothing here caches a value between calls.
    return newInstance((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (StateFlow) userSharedProvider.get());
  }

  public static SportAnalyticsManager_Factory create(
      Provider firebaseAnalyticsEventsProvider,
      Provider userSharedProvider) {
    return new SportAnalyticsManager_Factory(firebaseAnalyticsEventsProvider, userSharedProvider);
  }

  public static SportAnalyticsManager newInstance(FirebaseAnalyticsEvents firebaseAnalyticsEvents,
      StateFlow userShared) {
    return new SportAnalyticsManager(firebaseAnalyticsEvents, userShared);
  }
}
