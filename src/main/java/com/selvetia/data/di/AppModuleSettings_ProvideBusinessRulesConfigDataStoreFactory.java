/*
 * Wraps the business rules data store provider of AppModuleSettings for Dagger. get() resolves a
 * Context and a PeriodCounter from the stored providers and hands both to the static
 * provideBusinessRulesConfigDataStore. That method calls the module singleton and passes its
 * result through Dagger's null check before the cast.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.rules.BusinessRulesDataStore;
import com.selvetia.data.store.rules.PeriodCounter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory implements Factory {
  private final Provider contextProvider;

  private final Provider counterProvider;

  public AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory(
      Provider contextProvider, Provider counterProvider) {
    this.contextProvider = contextProvider;
    this.counterProvider = counterProvider;
  }

  @Override
  public BusinessRulesDataStore get() {
    return provideBusinessRulesConfigDataStore((Context) contextProvider.get(), (PeriodCounter) counterProvider.get());
  }

  public static AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory create(
      Provider contextProvider, Provider counterProvider) {
    return new AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory(contextProvider, counterProvider);
  }

  /**
   * A null return from the module throws NullPointerException here. The counter argument is
   * whatever the counter provider yielded on this particular call.
   */
  public static BusinessRulesDataStore provideBusinessRulesConfigDataStore(Context context,
      PeriodCounter counter) {
    return (BusinessRulesDataStore) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideBusinessRulesConfigDataStore(context, counter));
  }
}
