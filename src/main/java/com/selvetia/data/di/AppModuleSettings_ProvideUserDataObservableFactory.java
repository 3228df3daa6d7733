package com.selvetia.data.di;

import flow.MaintenanceFlow;
import flow.UserSharedObservable;

import factory.ProviderHelper;
import factory.Module;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserDataObservableFactory implements Module<UserSharedObservable> {
  private final ApiServiceProvider<MaintenanceFlow> mutableProvider;

  @Override
  public UserSharedObservable get() {
    // The flow comes from its provider on every call, so that provider's scoping decides whether
    // results share one flow.
    return provideUserDataObservable(mutableProvider.get());
  }

  public AppModuleSettings_ProvideUserDataObservableFactory(
      ApiServiceProvider<MaintenanceFlow> mutableProvider) {
    // Stored unchecked; a null provider only fails, with a NullPointerException, when get() runs.
    this.mutableProvider = mutableProvider;
  }

  public static AppModuleSettings_ProvideUserDataObservableFactory create(
      ApiServiceProvider<MaintenanceFlow> mutableProvider) {
    return new AppModuleSettings_ProvideUserDataObservableFactory(mutableProvider);
  }

  public static UserSharedObservable provideUserDataObservable(MaintenanceFlow mutable) {
    return ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideUserDataObservable(mutable));
  }
}
