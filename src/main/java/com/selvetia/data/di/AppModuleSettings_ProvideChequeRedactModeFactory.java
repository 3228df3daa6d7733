/*
 * Hands out the MutableLiveData produced by AppModuleSettings.provideChequeRedactMode to Dagger,
 * with no inputs. create() returns one lazily built factory from InstanceHolder, and each get()
 * asks the module again.
 */
package com.selvetia.data.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModuleSettings_ProvideChequeRedactModeFactory implements Factory {
  @Override
  public MutableLiveData get() {
    return provideChequeRedactMode();
  }

  public static AppModuleSettings_ProvideChequeRedactModeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MutableLiveData provideChequeRedactMode() {
    // If the module returns null, the Dagger check throws NullPointerException.
    return (MutableLiveData) Preconditions.checkNotNullFromProvides(AppModuleSettings.INSTANCE.provideChequeRedactMode());
  }

  private static final class InstanceHolder {
    private static final AppModuleSettings_ProvideChequeRedactModeFactory INSTANCE = new AppModuleSettings_ProvideChequeRedactModeFactory();
  }
}
