/*
 * Builds FirebaseAnalyticsEventsImpl objects for Dagger. get() takes a Context from the stored
 * provider and hands it to newInstance, which invokes the constructor, so each call produces a
 * separate instance.
 */
package com.selvetia.data.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsEventsImpl_Factory implements Factory {
  private final Provider contextProvider;

  public FirebaseAnalyticsEventsImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsEventsImpl get() {
    // The value is cast to Context before construction, so a provider of any other type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static FirebaseAnalyticsEventsImpl_Factory create(Provider contextProvider) {
    return new FirebaseAnalyticsEventsImpl_Factory(contextProvider);
  }

  public static FirebaseAnalyticsEventsImpl newInstance(Context context) {
    return new FirebaseAnalyticsEventsImpl(context);
  }
}
