/*
 * Supplies the MutableLiveData from AppModuleSettings.providePlatBalanceLiveData to Dagger, with
 * no inputs. create() returns the single factory built lazily in InstanceHolder, while each get()
 * calls the module again.
 */
package com.selvetia.data.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModuleSettings_ProvidePlatBalanceLiveDataFactory implements Factory {
  @Override
  public MutableLiveData get() {
    return providePlatBalanceLiveData();
  }

  public static AppModuleSettings_ProvidePlatBalanceLiveDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableLiveData providePlatBalanceLiveData() {
    // A null module result throws NullPointerException before the cast.
    return (MutableLiveData) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.providePlatBalanceLiveData());
  }

  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvidePlatBalanceLiveDataFactory INSTANCE = new AppModuleSettings_ProvidePlatBalanceLiveDataFactory();
  }
}
