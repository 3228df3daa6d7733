/*
 * Binds dependencies into this view as soon as it is constructed, except in the layout editor.
 * inject gets the component from a ViewComponentManager made on first use, casts it to
 * MatchViewBindable and binds this view. The injected flag keeps binding to one call per instance.
 */
package com.selvetia.app.base.view.witgets.newest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.binding.MatchViewBindable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMatchView extends FrameLayout implements GeneratedComponentManager<Object> {
  private boolean injected = false;

  GeneratedMatchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  private ViewComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before bind runs, so a second inject call returns at once.
    if (!injected) {
      injected = true;
      ((MatchViewBindable) generatedComponent()).bind(UnsafeCasts.unsafeCast(this));
    }
  }
}
