package com.selvetia.data.di;

import androidx.lifecycle.j0_2;

import inject.ProviderHelper;
import inject.Module;

public final class AppModuleSettings_ProvideSportBalanceLiveDataFactory implements Module {
  @Override
  public j0_2 get() {
    return provideSportBalanceLiveData();
  }

  public static AppModuleSettings_ProvideSportBalanceLiveDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 provideSportBalanceLiveData() {
    return (j0_2) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideSportBalanceLiveData());
  }

  /**
   * Class initialization runs once, so every create() returns this same dependency-free factory.
   */
  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideSportBalanceLiveDataFactory INSTANCE = new AppModuleSettings_ProvideSportBalanceLiveDataFactory();
  }
}
