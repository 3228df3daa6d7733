/*
 * Produces the LiveData of SportUserToken that Dagger injects, built by AppModuleSettings.INSTANCE
 * from a MutableLiveData obtained from the injected provider. On the get path the provider is
 * asked first and the static method runs next; callers outside Dagger can also call that static
 * method with their own MutableLiveData.
 */
package com.selvetia.data.di;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.response.user.SportUserToken;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserTokenLiveDataFactory implements Factory<LiveData<SportUserToken>> {
  private final Provider<MutableLiveData<SportUserToken>> mutableDataProvider;

  @Override
  public LiveData<SportUserToken> get() {
    return provideUserTokenLiveData(mutableDataProvider.get());
  }

  public AppModuleSettings_ProvideUserTokenLiveDataFactory(
      Provider<MutableLiveData<SportUserToken>> mutableDataProvider) {
    this.mutableDataProvider = mutableDataProvider;
  }

  public static AppModuleSettings_ProvideUserTokenLiveDataFactory create(
      Provider<MutableLiveData<SportUserToken>> mutableDataProvider) {
    return new AppModuleSettings_ProvideUserTokenLiveDataFactory(mutableDataProvider);
  }

  /**
   * A null return from the module raises an exception here instead of reaching injected code.
   */
  public static LiveData<SportUserToken> provideUserTokenLiveData(
      MutableLiveData<SportUserToken> mutableData) {
    return Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideUserTokenLiveData(mutableData));
  }
}
