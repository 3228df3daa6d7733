package com.selvetia.data.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import factory.ProviderHelper;
import factory.Module;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideTelephoneManagerFactory implements Module<TelephonyManager> {
  private final ApplicationModule module;

  private final ApiServiceProvider<Context> contextProvider;

  @Override
  public TelephonyManager get() {
    // A fresh Context is requested from the provider on each call and handed to the module
    // together with the instance stored at construction.
    return provideTelephoneManager(module, contextProvider.get());
  }

  public ApplicationModule_ProvideTelephoneManagerFactory(ApplicationModule module,
      ApiServiceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideTelephoneManagerFactory create(ApplicationModule module,
      ApiServiceProvider<Context> contextProvider) {
    return new ApplicationModule_ProvideTelephoneManagerFactory(module, contextProvider);
  }

  public static TelephonyManager provideTelephoneManager(ApplicationModule module, Context context) {
    return ProviderHelper.checkNotNull(module.provideTelephoneManager(context));
  }
}
