package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.rules.PeriodCounter;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvidePeriodCounterFactory implements Module {
  private final ApiServiceProvider contextProvider;

  /**
   * The Context provider is held and not resolved until get(), so a wrong type fails late.
   */
  public AppModuleSettings_ProvidePeriodCounterFactory(ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodCounter get() {
    // Every call asks AppModuleSettings for a counter again. Any sharing is decided there.
    return providePeriodCounter((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvidePeriodCounterFactory create(
      ApiServiceProvider contextProvider) {
    return new AppModuleSettings_ProvidePeriodCounterFactory(contextProvider);
  }

  public static PeriodCounter providePeriodCounter(Context context) {
    return (PeriodCounter) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.providePeriodCounter(context));
  }
}
