/*
 * Binds dependencies into this view while it is being built. The constructor calls inject, which
 * gets the component from a ViewComponentManager created on first use, casts it to
 * MarketDetailViewBindable and passes this view to bind. Layout editor previews skip the
 * injection.
 */
package com.selvetia.app.base.view.witgets.newest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.binding.MarketDetailViewBindable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMarketDetailView extends FrameLayout implements GeneratedComponentManager<Object> {
  private boolean injected = false;

  GeneratedMarketDetailView(Context context, AttributeSet attrs) {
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
    // injected is set before bind runs, so any later inject call, including one from a subclass or
    // from inside bind, does nothing.
    if (!injected) {
      injected = true;
      ((MarketDetailViewBindable) generatedComponent()).bind(UnsafeCasts.unsafeCast(this));
    }
  }
}
