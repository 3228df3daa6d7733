/*
 * Base layout for GuestModeView that performs Hilt field injection when constructed outside the
 * layout editor. It lazily creates and caches a ViewComponentManager, takes its generated
 * component as a GuestModeViewInjector and injects this view, cast to GuestModeView. The injected
 * flag makes that happen at most once per instance.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract public class GuestModeViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;
    private boolean injected = false;

    GuestModeViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only inject when not in edit mode
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public final ViewComponentManager getComponentManager() {
        // Built on first access and cached, so every component lookup shares one manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so repeated or re-entrant calls to injectOnce do
            // nothing.
            injected = true;
            ((GuestModeViewInjector) generatedComponent()).injectGuestModeView((GuestModeView) UnsafeCasts.unsafeCast(this));
        }
    }

}
