package com.selvetia.data.prefs;

import factory.Module;

import xf0.CoroutineScope;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class AppUsageTimerManager_Factory implements Module<AppUsageTimerManager> {
  private final ApiServiceProvider<SharedPrefs> sharedPrefsProvider;

  private final ApiServiceProvider<CoroutineScope> coroutineScopeProvider;

  @Override
  public AppUsageTimerManager get() {
    // Each call constructs a new AppUsageTimerManager; a single shared instance must come from
    // scoping applied outside this factory.
    return newInstance(sharedPrefsProvider.get(), coroutineScopeProvider.get());
  }

  public AppUsageTimerManager_Factory(ApiServiceProvider<SharedPrefs> sharedPrefsProvider,
      ApiServiceProvider<CoroutineScope> coroutineScopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static AppUsageTimerManager_Factory create(
      ApiServiceProvider<SharedPrefs> sharedPrefsProvider,
      ApiServiceProvider<CoroutineScope> coroutineScopeProvider) {
    // Each call returns a new factory around the given providers.
    return new AppUsageTimerManager_Factory(sharedPrefsProvider, coroutineScopeProvider);
  }

  public static AppUsageTimerManager newInstance(SharedPrefs sharedPrefs,
      CoroutineScope coroutineScope) {
    return new AppUsageTimerManager(sharedPrefs, coroutineScope);
  }
}
