/*
 * Exposes the module's Companion provider method for CasinoAnalyticsManager as a Dagger factory.
 * The constructor stores three providers. Every get() reads them, casts the values to the Firebase
 * events, AppsFlyer events and user StateFlow types, and forwards them to the static
 * provideCasinoAnalyticsManager. A null module result stops at Dagger's checkNotNullFromProvides
 * with a NullPointerException and never reaches the injection site.
 */
package com.selvetia.data.di;

import kotlinx.coroutines.flow.StateFlow;

import com.selvetia.data.analytics.AppsFlyerAnalyticsEvents;
import com.selvetia.data.analytics.CasinoAnalyticsManager;
import com.selvetia.data.analytics.FirebaseAnalyticsEvents;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory implements Factory {
  private final Provider firebaseAnalyticsEventsProvider;

  private final Provider appsFlyerAnalyticsEventsProvider;

  private final Provider userSharedProvider;

  public AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory(
      Provider firebaseAnalyticsEventsProvider,
      Provider appsFlyerAnalyticsEventsProvider,
      Provider userSharedProvider) {
    this.firebaseAnalyticsEventsProvider = firebaseAnalyticsEventsProvider;
    this.appsFlyerAnalyticsEventsProvider = appsFlyerAnalyticsEventsProvider;
    this.userSharedProvider = userSharedProvider;
  }

  @Override
  public CasinoAnalyticsManager get() {
    // No result is cached here. Whether callers share one manager depends entirely on what the
    // module method returns on each call.
    return provideCasinoAnalyticsManager((FirebaseAnalyticsEvents) firebaseAnalyticsEventsProvider.get(), (AppsFlyerAnalyticsEvents) appsFlyerAnalyticsEventsProvider.get(), (StateFlow) userSharedProvider.get());
  }

  /**
   * create() only stores the providers; nothing is resolved until get() runs.
   */
  public static AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory create(
      Provider firebaseAnalyticsEventsProvider,
      Provider appsFlyerAnalyticsEventsProvider,
      Provider userSharedProvider) {
    return new AnalyticsModule_Companion_ProvideCasinoAnalyticsManagerFactory(firebaseAnalyticsEventsProvider, appsFlyerAnalyticsEventsProvider, userSharedProvider);
  }

  public static CasinoAnalyticsManager provideCasinoAnalyticsManager(
      FirebaseAnalyticsEvents firebaseAnalyticsEvents, AppsFlyerAnalyticsEvents appsFlyerAnalyticsEvents,
      StateFlow userShared) {
    // Unlike CasinoAnalyticsManager_Factory, this builds the manager through
    // AnalyticsModule.Companion. The result passes through Preconditions.checkNotNullFromProvides before the
    // cast.
    return (CasinoAnalyticsManager) Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideCasinoAnalyticsManager(firebaseAnalyticsEvents, appsFlyerAnalyticsEvents, userShared));
  }
}
