/*
 * Adapts the AppUsageTimerManager provider method of AppModuleSettings to Dagger's factory
 * interface. get() pulls a SharedPrefs and a CoroutineScope from the two stored providers and
 * passes them to the static provideAppUsageTimerManager.
 */
package com.selvetia.data.di;

import com.selvetia.data.prefs.AppUsageTimerManager;
import com.selvetia.data.prefs.SharedPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideAppUsageTimerManagerFactory implements Factory {
  private final Provider sharedPrefsProvider;

  private final Provider coroutineScopeProvider;

  public AppModuleSettings_ProvideAppUsageTimerManagerFactory(
      Provider sharedPrefsProvider,
      Provider coroutineScopeProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AppUsageTimerManager get() {
    // The SharedPrefs provider is read before the scope provider, matching the parameter order. A
    // value of the wrong type fails at its cast with ClassCastException before the module is
    // called.
    return provideAppUsageTimerManager((SharedPrefs) sharedPrefsProvider.get(), (CoroutineScope) coroutineScopeProvider.get());
  }

  public static AppModuleSettings_ProvideAppUsageTimerManagerFactory create(
      Provider sharedPrefsProvider,
      Provider coroutineScopeProvider) {
    return new AppModuleSettings_ProvideAppUsageTimerManagerFactory(sharedPrefsProvider, coroutineScopeProvider);
  }

  public static AppUsageTimerManager provideAppUsageTimerManager(SharedPrefs sharedPrefs,
      CoroutineScope coroutineScope) {
    // This delegates to the AppModuleSettings singleton, and the result passes through
    // Preconditions.checkNotNullFromProvides before the cast.
    return (AppUsageTimerManager) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideAppUsageTimerManager(sharedPrefs, coroutineScope));
  }
}
