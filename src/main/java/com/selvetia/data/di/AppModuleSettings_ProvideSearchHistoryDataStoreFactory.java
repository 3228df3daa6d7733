package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.search.SearchHistoryDataStore;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideSearchHistoryDataStoreFactory implements Module {
  private final ApiServiceProvider contextProvider;

  /**
   * Only a Context is required. The provider is not read until get(), where the cast checks its
   * type.
   */
  public AppModuleSettings_ProvideSearchHistoryDataStoreFactory(
      ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryDataStore get() {
    // This factory holds no store. Each call reaches AppModuleSettings anew, so any reuse is
    // decided there.
    return provideSearchHistoryDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideSearchHistoryDataStoreFactory create(
      ApiServiceProvider contextProvider) {
    return new AppModuleSettings_ProvideSearchHistoryDataStoreFactory(contextProvider);
  }

  public static SearchHistoryDataStore provideSearchHistoryDataStore(Context context) {
    return (SearchHistoryDataStore) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideSearchHistoryDataStore(context));
  }
}
