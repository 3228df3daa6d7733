package com.selvetia.data.di;

import user.UserSharedObservable;

import com.selvetia.data.analytics.AppsFlyerAnalyticsEvents;
import com.selvetia.data.analytics.CasinoAnalyticsManager;
import com.selvetia.data.analytics.FirebaseAnalyticsEvents;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory implements Module {
  private final ApiServiceProvider firebaseAnalyticsEventsProvider;

  private final ApiServiceProvider appsFlyerAnalyticsEventsProvider;

  private final ApiServiceProvider userSharedProvider;

  /**
   * The order is firebase, appsFlyer, userShared. All three have one declared type, so a swap
   * compiles and only fails as ClassCastException in get().
   */
  public AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory(
      ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider appsFlyerAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.appsFlyerAnalyticsEventsProvider = appsFlyerAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public CasinoAnalyticsManager get() {
    // Providers are queried on each call, so whether instances are shared depends on them and not
    // on this factory.
    return provideCasinoAnalyticsManager((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (AppsFlyerAnalyticsEvents) appsFlyerAnalyticsEventsProvider.get(), (UserSharedObservable) userSharedProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory create(
      ApiServiceProvider firebaseAnalyticsEventsProvider,
      ApiServiceProvider appsFlyerAnalyticsEventsProvider,
      ApiServiceProvider userSharedProvider) {
    return new AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory(firebaseAnalyticsEventsProvider, appsFlyerAnalyticsEventsProvider, userSharedProvider);
  }

  public static CasinoAnalyticsManager provideCasinoAnalyticsManager(
      FirebaseAnalyticsEvents firebaseAnalyticsEvents, AppsFlyerAnalyticsEvents appsFlyerAnalyticsEvents,
      UserSharedObservable userShared) {
    // Unlike CasinoAnalyticsManager_Factory, this builds the manager through
    // AnalyticsModule.Companion. The result passes through ProviderHelper.checkNotNull before the
    // cast.
    return (CasinoAnalyticsManager) ProviderHelper.checkNotNull(AnalyticsModule.Companion.provideCasinoAnalyticsManager(firebaseAnalyticsEvents, appsFlyerAnalyticsEvents, userShared));
  }
}
