/*
 * Base LinearLayout for MegaBetView that injects itself during construction through
 * MegaBetViewInjector. The view component manager is created lazily on first use and then reused,
 * and a flag limits injection to a single run.
 */
package com.selvetia.app.application.megabet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection2.MegaBetViewInjector;

public abstract class Hilt_MegaBetView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_MegaBetView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout preview tools report edit mode and have no component to inject from, so the
    // constructor skips injection there.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazily created with no lock, and each later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The first call sets the flag, so any later call returns without injecting.
    if (!injected) {
      injected = true;
      ((MegaBetViewInjector) generatedComponent()).injectView((MegaBetView) UnsafeCasts.unsafeCast(this));
    }
  }
}
