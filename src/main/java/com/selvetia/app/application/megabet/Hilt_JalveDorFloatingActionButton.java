/*
 * Base LinearLayout for JalveDorFloatingActionButton that injects itself from its constructor
 * through JalveDorButtonInjector. The view component manager is created lazily on first use and is
 * reused after that, and a flag limits injection to a single run.
 */
package com.selvetia.app.application.megabet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection2.JalveDorButtonInjector;

public abstract class Hilt_JalveDorFloatingActionButton extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_JalveDorFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // isInEditMode is true inside layout preview tools, where the view is built without the app's
    // component, so injection is skipped there.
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
    // Created without any locking, unlike the activity managers.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag makes later calls do nothing.
    if (!injected) {
      injected = true;
      ((JalveDorButtonInjector) generatedComponent()).injectJalveDorButton((JalveDorFloatingActionButton) UnsafeCasts.unsafeCast(this));
    }
  }
}
