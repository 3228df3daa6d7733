/*
 * Supplies the MutableStateFlow from AppModuleSettings.INSTANCE to Dagger and rejects a null
 * result. get delegates to the static provider method, and create hands out one shared factory.
 */
package com.selvetia.data.di;

import kotlinx.coroutines.flow.MutableStateFlow;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserDataMutableObservableFactory implements Factory<MutableStateFlow> {
  @Override
  public MutableStateFlow get() {
    return provideUserDataMutableObservable();
  }

  public static AppModuleSettings_ProvideUserDataMutableObservableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableStateFlow provideUserDataMutableObservable() {
    return Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideUserDataMutableObservable());
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, and
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final AppModuleSettings_ProvideUserDataMutableObservableFactory INSTANCE = new AppModuleSettings_ProvideUserDataMutableObservableFactory();
  }
}
