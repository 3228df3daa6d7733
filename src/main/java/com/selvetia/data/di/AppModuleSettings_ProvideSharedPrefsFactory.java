package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.prefs.SharedPrefs;

import inject.ProviderHelper;
import inject.Module;

import provider.ApiServiceProvider;

public final class AppModuleSettings_ProvideSharedPrefsFactory implements Module {
  private final ApiServiceProvider contextProvider;

  /**
   * The provider must yield a Context. Its value is fetched on each get(), not captured here.
   */
  public AppModuleSettings_ProvideSharedPrefsFactory(ApiServiceProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    // Each call asks AppModuleSettings afresh, so this factory caches no SharedPrefs.
    return provideSharedPrefs((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideSharedPrefsFactory create(
      ApiServiceProvider contextProvider) {
    return new AppModuleSettings_ProvideSharedPrefsFactory(contextProvider);
  }

  public static SharedPrefs provideSharedPrefs(Context context) {
    return (SharedPrefs) ProviderHelper.checkNotNull(AppModuleSettings.INSTANCE.provideSharedPrefs(context));
  }
}
