package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.store.rules.BusinessRulesDataStore;
import com.selvetia.data.store.rules.PeriodCounter;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory implements Module {
  private final ApiServiceProvider contextProvider;

  private final ApiServiceProvider counterProvider;

  /**
   * Context comes first, then the PeriodCounter provider. Swapping them compiles but throws
   * ClassCastException when get() runs.
   */
  public AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory(
      ApiServiceProvider contextProvider, ApiServiceProvider counterProvider) {
    this.contextProvider = contextProvider;
    this.counterProvider = counterProvider;
  }

  @Override
  public BusinessRulesDataStore get() {
    // The counter comes from its own provider, so whether this store shares a PeriodCounter with
    // other users depends on how that provider is bound.
    return provideBusinessRulesConfigDataStore((Context) contextProvider.get(), (PeriodCounter) counterProvider.get());
  }

  public static AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory create(
      ApiServiceProvider contextProvider, ApiServiceProvider counterProvider) {
    return new AppModuleSettings_ProvideBusinessRulesConfigDataStoreFactory(contextProvider, counterProvider);
  }

  public static BusinessRulesDataStore provideBusinessRulesConfigDataStore(Context context,
      PeriodCounter counter) {
    return (BusinessRulesDataStore) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideBusinessRulesConfigDataStore(context, counter));
  }
}
