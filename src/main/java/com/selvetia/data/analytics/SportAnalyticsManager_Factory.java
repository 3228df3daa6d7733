package com.selvetia.data.analytics;

import user.UserSharedObservable;

import inject.Module;

import provider.ApiServiceProvider;

public final class SportAnalyticsManager_Factory implements Module {
  private final ApiServiceProvider firebaseAnalyticsEventsProvider;

  private final ApiServiceProvider userSharedProvider;

  /**
   * Both providers have the same declared type, so swapping them compiles. The mistake only shows
   * as ClassCastException when get() runs.
   */
  public SportAnalyticsManager_Factory(ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public SportAnalyticsManager get() {
    // Nothing is cached. Each call creates a new manager from whatever the providers return at
    // that moment.
    return newInstance((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (UserSharedObservable) userSharedProvider.get());
  }

  public static SportAnalyticsManager_Factory create(
      ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    return new SportAnalyticsManager_Factory(firebaseAnalyticsEventsProvider, userSharedProvider);
  }

  public static SportAnalyticsManager newInstance(FirebaseAnalyticsEvents firebaseAnalyticsEvents,
      UserSharedObservable userShared) {
    return new SportAnalyticsManager(firebaseAnalyticsEvents, userShared);
  }
}
