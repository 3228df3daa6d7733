/*
 * Connects AppModuleSettings.provideGeneralConfigDataStore to Dagger. get() reads a Context from
 * the stored provider and calls the static helper, which forwards to the module singleton and
 * throws NullPointerException if the module returns null.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideGeneralConfigDataStoreFactory implements Factory {
  private final Provider contextProvider;

  public AppModuleSettings_ProvideGeneralConfigDataStoreFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralConfigDataStore get() {
    return provideGeneralConfigDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideGeneralConfigDataStoreFactory create(
      Provider contextProvider) {
    return new AppModuleSettings_ProvideGeneralConfigDataStoreFactory(contextProvider);
  }

  /**
   * Can be called directly with a Context when no provider is in use. The result is cast only
   * after the null check passes.
   */
  public static GeneralConfigDataStore provideGeneralConfigDataStore(Context context) {
    return (GeneralConfigDataStore) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideGeneralConfigDataStore(context));
  }
}
