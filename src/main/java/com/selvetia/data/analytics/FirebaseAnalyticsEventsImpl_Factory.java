package com.selvetia.data.analytics;

import android.content.Context;

import inject.Module;

import provider.ApiServiceProvider;

public final class FirebaseAnalyticsEventsImpl_Factory implements Module {
  private final ApiServiceProvider contextProvider;

  public FirebaseAnalyticsEventsImpl_Factory(ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsEventsImpl get() {
    // No instance is kept here, so each call yields a separate object. The provider must supply a
    // Context, or the cast throws.
    return newInstance((Context) contextProvider.get());
  }

  public static FirebaseAnalyticsEventsImpl_Factory create(ApiServiceProvider contextProvider) {
    return new FirebaseAnalyticsEventsImpl_Factory(contextProvider);
  }

  public static FirebaseAnalyticsEventsImpl newInstance(Context context) {
    return new FirebaseAnalyticsEventsImpl(context);
  }
}
