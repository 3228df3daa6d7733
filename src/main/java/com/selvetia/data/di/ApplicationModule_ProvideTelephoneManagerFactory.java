/*
 * Obtains a TelephonyManager from the ApplicationModule, passing in the Context its provider
 * yields; the VPN monitor factory in this package takes this type. A null return from the module
 * becomes an exception before it reaches any injection site.
 */
package com.selvetia.data.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideTelephoneManagerFactory implements Factory<TelephonyManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  @Override
  public TelephonyManager get() {
    // The Context is requested only when a TelephonyManager is needed, not when the factory is
    // built.
    return provideTelephoneManager(module, contextProvider.get());
  }

  public ApplicationModule_ProvideTelephoneManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideTelephoneManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTelephoneManagerFactory(module, contextProvider);
  }

  public static TelephonyManager provideTelephoneManager(ApplicationModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideTelephoneManager(context));
  }
}
