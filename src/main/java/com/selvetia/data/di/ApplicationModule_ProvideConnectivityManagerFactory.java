package com.selvetia.data.di;

import android.content.Context;
import android.net.ConnectivityManager;

import factory.ProviderHelper;
import factory.Module;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideConnectivityManagerFactory implements Module<ConnectivityManager> {
  private final ApplicationModule module;

  private final ApiServiceProvider<Context> contextProvider;

  @Override
  public ConnectivityManager get() {
    // Context is resolved on each call; the module is an instance fixed at construction, unlike
    // AppModuleSettings, which is reached through its static INSTANCE.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public ApplicationModule_ProvideConnectivityManagerFactory(ApplicationModule module,
      ApiServiceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideConnectivityManagerFactory create(ApplicationModule module,
      ApiServiceProvider<Context> contextProvider) {
    return new ApplicationModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * Static so the module and context can be passed in directly without a factory.
   */
  public static ConnectivityManager provideConnectivityManager(ApplicationModule module,
      Context context) {
    return ProviderHelper.checkNotNull(module.provideConnectivityManager(context));
  }
}
