/*
 * Derives the read-only StateFlow from the MutableStateFlow that the injected provider yields, by
 * passing it to AppModuleSettings.INSTANCE.provideUserDataObservable. Each get pulls a value from
 * the provider again, so whether successive StateFlows wrap the same mutable flow depends on what
 * that provider returns.
 */
package com.selvetia.data.di;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AppModuleSettings_ProvideUserDataObservableFactory implements Factory<StateFlow> {
  private final Provider<MutableStateFlow> mutableProvider;

  @Override
  public StateFlow get() {
    return provideUserDataObservable(mutableProvider.get());
  }

  public AppModuleSettings_ProvideUserDataObservableFactory(
      Provider<MutableStateFlow> mutableProvider) {
    this.mutableProvider = mutableProvider;
  }

  public static AppModuleSettings_ProvideUserDataObservableFactory create(
      Provider<MutableStateFlow> mutableProvider) {
    return new AppModuleSettings_ProvideUserDataObservableFactory(mutableProvider);
  }

  /**
   * Throws through Preconditions if the module returns null, so callers never receive a null
   * StateFlow.
   */
  public static StateFlow provideUserDataObservable(MutableStateFlow mutable) {
    return Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideUserDataObservable(mutable));
  }
}
