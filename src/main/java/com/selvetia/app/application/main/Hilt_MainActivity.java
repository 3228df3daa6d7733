/*
 * Extends NavigationActivity so that MainActivity is injected once its context becomes available.
 * The component is fetched by casting this instance to a component holder, and the injected20 flag
 * keeps repeated listener calls from injecting twice.
 */
package com.selvetia.app.application.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvetia.app.application.casino.NavigationActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends NavigationActivity {
  /**
   * This flag is separate from any flag the parent class may hold, and only this override reads
   * it.
   */
  private boolean injected20 = false;

  Hilt_MainActivity() {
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
    if (!injected20) {
      injected20 = true;
      ((MainActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
