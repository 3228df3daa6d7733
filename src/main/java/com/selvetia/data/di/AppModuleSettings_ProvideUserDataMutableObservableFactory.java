package com.selvetia.data.di;

import flow.MaintenanceFlow;

import factory.ProviderHelper;
import factory.Module;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserDataMutableObservableFactory implements Module<MaintenanceFlow> {
  @Override
  public MaintenanceFlow get() {
    return provideUserDataMutableObservable();
  }

  /**
   * Always returns one shared factory, built when InstanceHolder first loads; sharing works
   * because the factory holds no fields.
   */
  public static AppModuleSettings_ProvideUserDataMutableObservableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can reach the binding without a factory instance.
   */
  public static MaintenanceFlow provideUserDataMutableObservable() {
    return ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideUserDataMutableObservable());
  }

  private static final class InstanceHolder {
    static final AppModuleSettings_ProvideUserDataMutableObservableFactory INSTANCE = new AppModuleSettings_ProvideUserDataMutableObservableFactory();
  }
}
