/*
 * Connects AppModuleSettings.provideOnBoardingDataStore to Dagger. get() resolves a Context from
 * the stored provider and passes it to the static helper, which calls the module singleton and
 * rejects a null result with NullPointerException.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.onboarding.OnBoardingDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideOnBoardingDataStoreFactory implements Factory {
  private final Provider contextProvider;

  public AppModuleSettings_ProvideOnBoardingDataStoreFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingDataStore get() {
    // The provider is read on every call, so a different Context can reach the module each time.
    return provideOnBoardingDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideOnBoardingDataStoreFactory create(
      Provider contextProvider) {
    return new AppModuleSettings_ProvideOnBoardingDataStoreFactory(contextProvider);
  }

  public static OnBoardingDataStore provideOnBoardingDataStore(Context context) {
    return (OnBoardingDataStore) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideOnBoardingDataStore(context));
  }
}
