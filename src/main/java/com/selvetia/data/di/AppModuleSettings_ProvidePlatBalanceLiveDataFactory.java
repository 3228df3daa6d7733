package com.selvetia.data.di;

import androidx.lifecycle.j0_2;

import inject.ProviderHelper;
import inject.Module;

public final class AppModuleSettings_ProvidePlatBalanceLiveDataFactory implements Module {
  @Override
  public j0_2 get() {
    return providePlatBalanceLiveData();
  }

  public static AppModuleSettings_ProvidePlatBalanceLiveDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 providePlatBalanceLiveData() {
    return (j0_2) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.providePlatBalanceLiveData());
  }

  /**
   * Class initialization runs once, so create() always hands back this single factory. There is no
   * per-caller state.
   */
  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvidePlatBalanceLiveDataFactory INSTANCE = new AppModuleSettings_ProvidePlatBalanceLiveDataFactory();
  }
}
