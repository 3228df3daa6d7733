/*
 * Connects AppModuleSettings.providePeriodCounter to Dagger. get() reads a Context from the stored
 * provider and hands it to the static helper, which delegates to the module singleton and
 * null-checks the result before the cast.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.rules.PeriodCounter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvidePeriodCounterFactory implements Factory {
  private final Provider contextProvider;

  public AppModuleSettings_ProvidePeriodCounterFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodCounter get() {
    return providePeriodCounter((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvidePeriodCounterFactory create(
      Provider contextProvider) {
    return new AppModuleSettings_ProvidePeriodCounterFactory(contextProvider);
  }

  /**
   * PeriodCounter is the type the business rules data store factory expects from its counter
   * provider.
   */
  public static PeriodCounter providePeriodCounter(Context context) {
    return (PeriodCounter) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.providePeriodCounter(context));
  }
}
