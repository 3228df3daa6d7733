/*
 * Makes AppModuleSettings.provideSettingsDataStore available as a Dagger factory that needs both a
 * Context and a SharedPrefs. The constructor only stores the two providers. get() resolves them,
 * and the static provideSettingsDataStore forwards both to the module singleton.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.store.SettingsDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideSettingsDataStoreFactory implements Factory {
  private final Provider contextProvider;

  private final Provider sharedPrefsProvider;

  public AppModuleSettings_ProvideSettingsDataStoreFactory(Provider contextProvider,
      Provider sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SettingsDataStore get() {
    // Both providers are read on every call, and the module result passes through
    // Preconditions.checkNotNullFromProvides before the cast.
    return provideSettingsDataStore((Context) contextProvider.get(), (SharedPrefs) sharedPrefsProvider.get());
  }

  public static AppModuleSettings_ProvideSettingsDataStoreFactory create(
      Provider contextProvider, Provider sharedPrefsProvider) {
    return new AppModuleSettings_ProvideSettingsDataStoreFactory(contextProvider, sharedPrefsProvider);
  }

  /**
   * SharedPrefs is the type that AppModuleSettings_ProvideSharedPrefsFactory produces, so that
   * factory can serve as sharedPrefsProvider. Arguments reach the module in the order they arrive
   * here.
   */
  public static SettingsDataStore provideSettingsDataStore(Context context, SharedPrefs sharedPrefs) {
    return (SettingsDataStore) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideSettingsDataStore(context, sharedPrefs));
  }
}
