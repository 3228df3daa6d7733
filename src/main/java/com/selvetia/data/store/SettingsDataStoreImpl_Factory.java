/*
 * Builds SettingsDataStoreImpl objects from a DataStore and a SharedPrefs, each supplied by a
 * provider that the factory keeps. get resolves both providers and hands the results to
 * newInstance, which calls the constructor without a null check. create is a static alternative to
 * the public constructor.
 */
package com.selvetia.data.store;

import com.selvetia.data.prefs.SharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

@SuppressWarnings("unchecked")
public final class SettingsDataStoreImpl_Factory implements Factory<SettingsDataStoreImpl> {
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  @Override
  public SettingsDataStoreImpl get() {
    // The DataStore provider is asked before SharedPrefs, and a new SettingsDataStoreImpl is
    // constructed on each call.
    return newInstance(dataStoreProvider.get(), sharedPrefsProvider.get());
  }

  public SettingsDataStoreImpl_Factory(Provider<DataStore> dataStoreProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Returns a new factory on each call; two factories built from the same providers still receive
   * whatever those providers return.
   */
  public static SettingsDataStoreImpl_Factory create(Provider<DataStore> dataStoreProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new SettingsDataStoreImpl_Factory(dataStoreProvider, sharedPrefsProvider);
  }

  /**
   * The DataStore is passed as the store's dataStore argument.
   */
  public static SettingsDataStoreImpl newInstance(DataStore dataStore, SharedPrefs sharedPrefs) {
    return new SettingsDataStoreImpl(dataStore, sharedPrefs);
  }
}
