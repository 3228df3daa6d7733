package com.selvetia.data.analytics;

import android.content.Context;

import inject.Module;

import provider.ApiServiceProvider;

public final class AppsFlyerAnalyticsEventsImpl_Factory implements Module {
  private final ApiServiceProvider contextProvider;

  public AppsFlyerAnalyticsEventsImpl_Factory(ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerAnalyticsEventsImpl get() {
    // Each call builds a new instance. A provider that yields anything other than a Context fails
    // here with ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static AppsFlyerAnalyticsEventsImpl_Factory create(ApiServiceProvider contextProvider) {
    return new AppsFlyerAnalyticsEventsImpl_Factory(contextProvider);
  }

  public static AppsFlyerAnalyticsEventsImpl newInstance(Context context) {
    return new AppsFlyerAnalyticsEventsImpl(context);
  }
}
