/*
 * Creates AppUsageTimerManager instances from a SharedPrefs and a CoroutineScope supplied by
 * providers. Unlike the module factories, newInstance calls the constructor directly with no null
 * check. Each get builds a new manager, so repeated calls on this factory yield distinct objects.
 */
package com.selvetia.data.prefs;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppUsageTimerManager_Factory implements Factory<AppUsageTimerManager> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  @Override
  public AppUsageTimerManager get() {
    // SharedPrefs is fetched before the CoroutineScope, and both are resolved at call time rather
    // than stored.
    return newInstance(sharedPrefsProvider.get(), coroutineScopeProvider.get());
  }

  public AppUsageTimerManager_Factory(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static AppUsageTimerManager_Factory create(
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AppUsageTimerManager_Factory(sharedPrefsProvider, coroutineScopeProvider);
  }

  public static AppUsageTimerManager newInstance(SharedPrefs sharedPrefs,
      CoroutineScope coroutineScope) {
    return new AppUsageTimerManager(sharedPrefs, coroutineScope);
  }
}
