package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.store.SettingsDataStore;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideSettingsDataStoreFactory implements Module {
  private final ApiServiceProvider contextProvider;

  private final ApiServiceProvider sharedPrefsProvider;

  /**
   * Context comes first, then SharedPrefs. Both arguments share one declared type, so the casts in
   * get() are the only order check.
   */
  public AppModuleSettings_ProvideSettingsDataStoreFactory(ApiServiceProvider contextProvider,
      ApiServiceProvider sharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SettingsDataStore get() {
    // Both providers are read on every call, and the module result passes through
    // ProviderHelper.checkNotNull before the cast.
    return provideSettingsDataStore((Context) contextProvider.get(), (SharedPrefs) sharedPrefsProvider.get());
  }

  public static AppModuleSettings_ProvideSettingsDataStoreFactory create(
      ApiServiceProvider contextProvider, ApiServiceProvider sharedPrefsProvider) {
    return new AppModuleSettings_ProvideSettingsDataStoreFactory(contextProvider, sharedPrefsProvider);
  }

  public static SettingsDataStore provideSettingsDataStore(Context context, SharedPrefs sharedPrefs) {
    return (SettingsDataStore) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideSettingsDataStore(context, sharedPrefs));
  }
}
