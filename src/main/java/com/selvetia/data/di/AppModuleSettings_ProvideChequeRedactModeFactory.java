package com.selvetia.data.di;

import androidx.lifecycle.j0_2;

import inject.ProviderHelper;
import inject.Module;

public final class AppModuleSettings_ProvideChequeRedactModeFactory implements Module {
  @Override
  public j0_2 get() {
    return provideChequeRedactMode();
  }

  public static AppModuleSettings_ProvideChequeRedactModeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j0_2 provideChequeRedactMode() {
    return (j0_2) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideChequeRedactMode());
  }

  /**
   * This is created once, on the first create(), so all callers share it. It has no dependencies
   * to hold.
   */
  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideChequeRedactModeFactory INSTANCE = new AppModuleSettings_ProvideChequeRedactModeFactory();
  }
}
