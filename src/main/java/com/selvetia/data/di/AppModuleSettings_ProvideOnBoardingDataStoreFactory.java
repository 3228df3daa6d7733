package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.onboarding.OnBoardingDataStore;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideOnBoardingDataStoreFactory implements Module {
  private final ApiServiceProvider contextProvider;

  /**
   * The provider must supply a Context, and this is checked only by the cast when get() runs.
   */
  public AppModuleSettings_ProvideOnBoardingDataStoreFactory(ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingDataStore get() {
    // No instance is cached here. Each call goes back to AppModuleSettings for the store.
    return provideOnBoardingDataStore((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideOnBoardingDataStoreFactory create(
      ApiServiceProvider contextProvider) {
    return new AppModuleSettings_ProvideOnBoardingDataStoreFactory(contextProvider);
  }

  public static OnBoardingDataStore provideOnBoardingDataStore(Context context) {
    return (OnBoardingDataStore) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideOnBoardingDataStore(context));
  }
}
