/*
 * Builds AppsFlyerAnalyticsEventsImpl objects for Dagger. get() takes a Context from the stored
 * provider and passes it to newInstance, which calls the constructor directly, so every get()
 * returns a new instance.
 */
package com.selvetia.data.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerAnalyticsEventsImpl_Factory implements Factory {
  private final Provider contextProvider;

  public AppsFlyerAnalyticsEventsImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerAnalyticsEventsImpl get() {
    // The cast assumes the provider yields a Context; any other value fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static AppsFlyerAnalyticsEventsImpl_Factory create(Provider contextProvider) {
    return new AppsFlyerAnalyticsEventsImpl_Factory(contextProvider);
  }

  public static AppsFlyerAnalyticsEventsImpl newInstance(Context context) {
    return new AppsFlyerAnalyticsEventsImpl(context);
  }
}
