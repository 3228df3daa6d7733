/*
 * Connects AppModuleSettings.provideSharedPrefs to Dagger. get() takes a Context from the stored
 * provider and passes it to the static helper, which delegates to the module singleton and
 * null-checks the result before the cast.
 */
package com.selvetia.data.di;

import android.content.Context;

import com.selvetia.data.prefs.SharedPrefs;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleSettings_ProvideSharedPrefsFactory implements Factory {
  private final Provider contextProvider;

  public AppModuleSettings_ProvideSharedPrefsFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    return provideSharedPrefs((Context) contextProvider.get());
  }

  public static AppModuleSettings_ProvideSharedPrefsFactory create(
      Provider contextProvider) {
    return new AppModuleSettings_ProvideSharedPrefsFactory(contextProvider);
  }

  /**
   * The SharedPrefs returned here is the input type that the settings data store and usage timer
   * factories take.
   */
  public static SharedPrefs provideSharedPrefs(Context context) {
    return (SharedPrefs) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideSharedPrefs(context));
  }
}
