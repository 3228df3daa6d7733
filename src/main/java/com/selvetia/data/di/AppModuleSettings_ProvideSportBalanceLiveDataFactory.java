/*
 * Supplies the MutableLiveData from AppModuleSettings.provideSportBalanceLiveData to Dagger, with
 * no inputs. create() returns the one factory held in InstanceHolder, built on first use, and each
 * get() calls the module again.
 */
package com.selvetia.data.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModuleSettings_ProvideSportBalanceLiveDataFactory implements Factory {
  @Override
  public MutableLiveData get() {
    return provideSportBalanceLiveData();
  }

  public static AppModuleSettings_ProvideSportBalanceLiveDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableLiveData provideSportBalanceLiveData() {
    // A null module result throws NullPointerException before the cast.
    return (MutableLiveData) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideSportBalanceLiveData());
  }

  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideSportBalanceLiveDataFactory INSTANCE = new AppModuleSettings_ProvideSportBalanceLiveDataFactory();
  }
}
