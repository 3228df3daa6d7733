package com.selvetia.data.di;

import com.selvetia.data.response.app.Settings;

import inject.ProviderHelper;
import inject.Module;

public final class AppModuleSettings_ProvideSettingsFactory implements Module {
  @Override
  public Settings get() {
    return provideSettings();
  }

  public static AppModuleSettings_ProvideSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Settings provideSettings() {
    return (Settings) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideSettings());
  }

  /**
   * The factory takes no inputs, so one instance, made on the first create(), serves every caller.
   */
  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideSettingsFactory INSTANCE = new AppModuleSettings_ProvideSettingsFactory();
  }
}
