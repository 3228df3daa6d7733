/*
 * Gives this FrameLayout subclass a lazily built ViewComponentManager. inject casts the manager's
 * component to MarketViewPellaDexBindable and uses it to bind the view. The constructor skips
 * inject in the layout editor, and the injected flag keeps binding to one call per instance.
 */
package com.selvetia.app.base.view.witgets.newest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.view.binding.MarketViewPellaDexBindable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for the bet builder market view. Fields are bound through MarketViewPellaDexBindable
 * during construction, before the subclass constructor body runs.
 */
public abstract class GeneratedMarketViewPellaDex extends FrameLayout implements GeneratedComponentManager<Object> {
  private boolean injected = false;

  GeneratedMarketViewPellaDex(Context context, AttributeSet attrs) {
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
    // The manager is first built inside the constructor through inject. An override of
    // createComponentManager therefore runs before the subclass's own fields are set.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before bind, so repeated inject calls do nothing.
    if (!injected) {
      injected = true;
      ((MarketViewPellaDexBindable) generatedComponent()).bind(UnsafeCasts.unsafeCast(this));
    }
  }
}
