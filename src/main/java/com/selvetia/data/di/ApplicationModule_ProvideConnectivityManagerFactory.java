/*
 * Obtains a ConnectivityManager from the ApplicationModule instance, using a Context from the
 * injected provider; the network monitor and VPN monitor factories in this package both take a
 * ConnectivityManager provider. Unlike the AppModuleSettings factories, this one holds a module
 * object, so create builds a new factory each time.
 */
package com.selvetia.data.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public ApplicationModule_ProvideConnectivityManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideConnectivityManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * A null from the module triggers Dagger's precondition exception.
   */
  public static ConnectivityManager provideConnectivityManager(ApplicationModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideConnectivityManager(context));
  }
}
