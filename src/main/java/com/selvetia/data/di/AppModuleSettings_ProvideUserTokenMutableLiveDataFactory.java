/*
 * Supplies the MutableLiveData of SportUserToken from AppModuleSettings.INSTANCE, which is the
 * input type the LiveData factory in this package expects. The factory holds no state, so create
 * returns one shared instance.
 */
package com.selvetia.data.di;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.response.user.SportUserToken;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserTokenMutableLiveDataFactory implements Factory<MutableLiveData<SportUserToken>> {
  @Override
  public MutableLiveData<SportUserToken> get() {
    return provideUserTokenMutableLiveData();
  }

  public static AppModuleSettings_ProvideUserTokenMutableLiveDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails fast with an exception if the module yields null.
   */
  public static MutableLiveData<SportUserToken> provideUserTokenMutableLiveData() {
    return Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideUserTokenMutableLiveData());
  }

  /**
   * Loaded by the JVM only on the first create call.
   */
  private static final class InstanceHolder {
    static final AppModuleSettings_ProvideUserTokenMutableLiveDataFactory INSTANCE = new AppModuleSettings_ProvideUserTokenMutableLiveDataFactory();
  }
}
