/*
 * Builds a new SharedPrefsImpl around the Context its provider returns, once per get call.
 * newInstance lets code outside Dagger construct one directly from a Context, with no null check.
 */
package com.selvetia.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SharedPrefsImpl_Factory implements Factory<SharedPrefsImpl> {
  private final Provider<Context> contextProvider;

  @Override
  public SharedPrefsImpl get() {
    return newInstance(contextProvider.get());
  }

  public SharedPrefsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPrefsImpl_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefsImpl_Factory(contextProvider);
  }

  public static SharedPrefsImpl newInstance(Context context) {
    return new SharedPrefsImpl(context);
  }
}
