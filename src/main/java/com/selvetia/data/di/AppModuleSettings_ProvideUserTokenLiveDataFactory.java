package com.selvetia.data.di;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.response.user.SportUserToken;

import factory.ProviderHelper;
import factory.Module;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserTokenLiveDataFactory implements Module<LiveData<SportUserToken>> {
  private final ApiServiceProvider<MutableLiveData<SportUserToken>> mutableDataProvider;

  @Override
  public LiveData<SportUserToken> get() {
    // The mutable holder is pulled from its provider on every call, not once at construction.
    return provideUserTokenLiveData(mutableDataProvider.get());
  }

  public AppModuleSettings_ProvideUserTokenLiveDataFactory(
      ApiServiceProvider<MutableLiveData<SportUserToken>> mutableDataProvider) {
    this.mutableDataProvider = mutableDataProvider;
  }

  public static AppModuleSettings_ProvideUserTokenLiveDataFactory create(
      ApiServiceProvider<MutableLiveData<SportUserToken>> mutableDataProvider) {
    return new AppModuleSettings_ProvideUserTokenLiveDataFactory(mutableDataProvider);
  }

  /**
   * Takes the mutable holder but exposes the result as LiveData, so consumers of this binding see
   * only the read-only API.
   */
  public static LiveData<SportUserToken> provideUserTokenLiveData(
      MutableLiveData<SportUserToken> mutableData) {
    return ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideUserTokenLiveData(mutableData));
  }
}
