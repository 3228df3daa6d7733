/*
 * Binds dependencies into this FrameLayout subclass during construction. The constructor calls
 * inject, which asks a lazily created ViewComponentManager for its component, casts it to
 * MarketViewBindable and binds this view. Injection is skipped in the layout editor, and the
 * injected flag limits binding to one call per instance.
 */
package com.selvetia.app.base.view.witgets.newest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.binding.MarketViewBindable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedMarketView extends FrameLayout implements GeneratedComponentManager<Object> {
  private boolean injected = false;

  GeneratedMarketView(Context context, AttributeSet attrs) {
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
    // The flag is set before bind, so a repeated inject call returns at once.
    if (!injected) {
      injected = true;
      ((MarketViewBindable) generatedComponent()).bind(UnsafeCasts.unsafeCast(this));
    }
  }
}
