package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideGeneralConfigDataStoreFactory implements Module {
  private final ApiServiceProvider contextProvider;

  /**
   * Only a Context is needed, and the cast in get() fails if the provider yields anything else.
   */
  public AppModuleSettings_ProvideGeneralConfigDataStoreFactory(
      ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralConfigDataStore get() {
    // Each call asks AppModuleSettings again, because this factory keeps no store of its own.
    return provideGeneralConfigDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideGeneralConfigDataStoreFactory create(
      ApiServiceProvider contextProvider) {
    return new AppModuleSettings_ProvideGeneralConfigDataStoreFactory(contextProvider);
  }

  public static GeneralConfigDataStore provideGeneralConfigDataStore(Context context) {
    return (GeneralConfigDataStore) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideGeneralConfigDataStore(context));
  }
}
