/*
 * Base for a Compose-hosting app bar view that registers itself with a SimpleAppBarListener taken
 * from its Hilt view component. Outside edit mode the constructor triggers inject(), which lazily
 * obtains a ViewComponentManager, casts its component to SimpleAppBarListener and passes this view
 * as a SimpleAppBar.
 */
package com.selvetia.app.application.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.AbstractComposeView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.favorites.SimpleAppBarListener;

public abstract class HiltSimpleAppBarView extends AbstractComposeView implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    HiltSimpleAppBarView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the listener runs, so a repeated or re-entrant inject()
            // returns without calling it again.
            injected = true;
            SimpleAppBarListener listener = ((SimpleAppBarListener) generatedComponent());
            listener.onSimpleAppBar((SimpleAppBar) UnsafeCasts.unsafeCast(this));
        }
    }
}
