package com.selvetia.data.di;

import com.selvetia.data.prefs.AppUsageTimerManager;
import com.selvetia.data.prefs.SharedPrefs;

import inject.ProviderHelper;
import inject.Module;

import xf0.CoroutineScope;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideAppUsageTimerManagerFactory implements Module {
  private final ApiServiceProvider sharedPrefsProvider;

  private final ApiServiceProvider coroutineScopeProvider;

  /**
   * The first provider must yield SharedPrefs and the second a CoroutineScope. Both have one
   * declared type, so only the casts in get() check the order.
   */
  public AppModuleSettings_ProvideAppUsageTimerManagerFactory(
      ApiServiceProvider sharedPrefsProvider,
      ApiServiceProvider coroutineScopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AppUsageTimerManager get() {
    return provideAppUsageTimerManager((SharedPrefs) sharedPrefsProvider.get(), (CoroutineScope) coroutineScopeProvider.get());
  }

  public static AppModuleSettings_ProvideAppUsageTimerManagerFactory create(
      ApiServiceProvider sharedPrefsProvider,
      ApiServiceProvider coroutineScopeProvider) {
    return new AppModuleSettings_ProvideAppUsageTimerManagerFactory(sharedPrefsProvider, coroutineScopeProvider);
  }

  public static AppUsageTimerManager provideAppUsageTimerManager(SharedPrefs sharedPrefs,
      CoroutineScope coroutineScope) {
    // This delegates to the AppModuleSettings singleton, and the result passes through
    // ProviderHelper.checkNotNull before the cast.
    return (AppUsageTimerManager) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideAppUsageTimerManager(sharedPrefs, coroutineScope));
  }
}
