/*
 * Base activity for MaintenanceActivity that runs Hilt injection from a listener registered in the
 * constructor, which fires once the context exists. The activity component is created lazily under
 * a lock and cast to MaintenanceActivityInjector. After super.onCreate, the saved-state holder is
 * fetched from that manager and given the creation extras if it is invalid; onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the default factory with the Hilt one.
 */
package com.selvetia.app.application.maintenance;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MaintenanceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentManager;

  /**
   * Read without the lock first, then checked again inside it, so the manager is built just once
   * even under concurrent calls.
   */
  private volatile ActivityComponentManager generatedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MaintenanceActivity() {
    super();

    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Skipped when the application is not a generated component manager, which leaves
    // componentManager null.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = componentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated listener call returns without injecting
      // again.
      injected = true;
      ((MaintenanceActivityInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where injectIfNeeded did not assign the holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
