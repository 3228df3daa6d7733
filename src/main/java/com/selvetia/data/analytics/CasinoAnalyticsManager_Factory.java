package com.selvetia.data.analytics;

import user.UserSharedObservable;

import inject.Module;

import provider.ApiServiceProvider;

public final class CasinoAnalyticsManager_Factory implements Module {
  private final ApiServiceProvider firebaseAnalyticsEventsProvider;

  private final ApiServiceProvider appsFlyerAnalyticsEventsProvider;

  private final ApiServiceProvider userSharedProvider;

  /**
   * All three providers share one declared type, so a swapped argument still compiles. Keep the
   * order firebase, appsFlyer, userShared, matching newInstance.
   */
  public CasinoAnalyticsManager_Factory(ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider appsFlyerAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.appsFlyerAnalyticsEventsProvider = appsFlyerAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public CasinoAnalyticsManager get() {
    // Every call pulls fresh values from each provider and builds a new manager. A wrong provider
    // type only fails here, when the casts run.
    return newInstance((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (AppsFlyerAnalyticsEvents) appsFlyerAnalyticsEventsProvider.get(), (UserSharedObservable) userSharedProvider.get());
  }

  public static CasinoAnalyticsManager_Factory create(
      ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider appsFlyerAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    return new CasinoAnalyticsManager_Factory(firebaseAnalyticsEventsProvider, appsFlyerAnalyticsEventsProvider, userSharedProvider);
  }

  public static CasinoAnalyticsManager newInstance(FirebaseAnalyticsEvents firebaseAnalyticsEvents,
      AppsFlyerAnalyticsEvents appsFlyerAnalyticsEvents, UserSharedObservable userShared) {
    return new CasinoAnalyticsManager(firebaseAnalyticsEvents, appsFlyerAnalyticsEvents, userShared);
  }
}
