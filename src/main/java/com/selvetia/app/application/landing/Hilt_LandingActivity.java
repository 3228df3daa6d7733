/*
 * Injects a LandingActivity once its context is ready. The constructor adds a context-available
 * listener that calls inject(). The injected19 flag makes every later call return at once. The
 * activity's own component, reached through GeneratedComponentManager, then runs
 * injectLandingActivity on it.
 */
package com.selvetia.app.application.landing;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_LandingActivity extends NavigationActivity {
  private boolean injected19;

  Hilt_LandingActivity() {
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

  @Override
  protected void inject() {
    if (injected19) return;
    injected19 = true;
    ((LandingActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .injectLandingActivity((LandingActivity) UnsafeCasts.unsafeCast(this));
  }
}
