package com.selvetia.data.store;

import com.selvetia.data.prefs.SharedPrefs;

import factory.Module;

import inject.ApiServiceProvider;

import datastore.GameFilter;

@SuppressWarnings("unchecked")
public final class SettingsDataStoreImpl_Factory implements Module<SettingsDataStoreImpl> {
  private final ApiServiceProvider<GameFilter> dataStoreProvider;

  private final ApiServiceProvider<SharedPrefs> sharedPrefsProvider;

  @Override
  public SettingsDataStoreImpl get() {
    // The GameFilter provider is asked before SharedPrefs, and a new SettingsDataStoreImpl is
    // constructed on each call.
    return newInstance(dataStoreProvider.get(), sharedPrefsProvider.get());
  }

  public SettingsDataStoreImpl_Factory(ApiServiceProvider<GameFilter> dataStoreProvider,
      ApiServiceProvider<SharedPrefs> sharedPrefsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static SettingsDataStoreImpl_Factory create(ApiServiceProvider<GameFilter> dataStoreProvider,
      ApiServiceProvider<SharedPrefs> sharedPrefsProvider) {
    return new SettingsDataStoreImpl_Factory(dataStoreProvider, sharedPrefsProvider);
  }

  /**
   * The GameFilter is passed as the store's dataStore argument.
   */
  public static SettingsDataStoreImpl newInstance(GameFilter dataStore, SharedPrefs sharedPrefs) {
    return new SettingsDataStoreImpl(dataStore, sharedPrefs);
  }
}
