package com.selvetia.data.prefs;

import android.content.Context;

import factory.Module;

import inject.ApiServiceProvider;

@SuppressWarnings("unchecked")
public final class SharedPrefsImpl_Factory implements Module<SharedPrefsImpl> {
  private final ApiServiceProvider<Context> contextProvider;

  @Override
  public SharedPrefsImpl get() {
    // Every call creates a separate SharedPrefsImpl from a freshly resolved Context.
    return newInstance(contextProvider.get());
  }

  public SharedPrefsImpl_Factory(ApiServiceProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPrefsImpl_Factory create(ApiServiceProvider<Context> contextProvider) {
    return new SharedPrefsImpl_Factory(contextProvider);
  }

  public static SharedPrefsImpl newInstance(Context context) {
    return new SharedPrefsImpl(context);
  }
}
