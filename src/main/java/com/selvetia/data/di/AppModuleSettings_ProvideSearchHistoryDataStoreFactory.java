/*
 * Connects AppModuleSettings.provideSearchHistoryDataStore to Dagger. get() takes a Context from
 * the stored provider and passes it to the static helper, which calls the module singleton and
 * throws NullPointerException if it returns null.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.search.SearchHistoryDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideSearchHistoryDataStoreFactory implements Factory {
  private final Provider contextProvider;

  public AppModuleSettings_ProvideSearchHistoryDataStoreFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryDataStore get() {
    return provideSearchHistoryDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideSearchHistoryDataStoreFactory create(
      Provider contextProvider) {
    return new AppModuleSettings_ProvideSearchHistoryDataStoreFactory(contextProvider);
  }

  /**
   * Usable without a provider by passing a Context directly. The cast to SearchHistoryDataStore
   * happens only after the null check succeeds.
   */
  public static SearchHistoryDataStore provideSearchHistoryDataStore(Context context) {
    return (SearchHistoryDataStore) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideSearchHistoryDataStore(context));
  }
}
