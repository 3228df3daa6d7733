/*
 * Supplies the Settings object from AppModuleSettings.provideSettings to Dagger, with no inputs.
 * create() returns one shared factory from InstanceHolder, and every get() calls the module again
 * and null-checks the result.
 */
package com.selvetia.data.di;

import com.selvetia.data.response.app.Settings;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModuleSettings_ProvideSettingsFactory implements Factory {
  @Override
  public Settings get() {
    return provideSettings();
  }

  public static AppModuleSettings_ProvideSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Settings provideSettings() {
    return (Settings) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideSettings());
  }

  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideSettingsFactory INSTANCE = new AppModuleSettings_ProvideSettingsFactory();
  }
}
