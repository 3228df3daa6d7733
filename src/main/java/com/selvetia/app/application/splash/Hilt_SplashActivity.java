/*
 * Injects dependencies into the splash activity once its context becomes available. The
 * constructor registers a listener, and that listener calls inject(). inject() then hands the
 * instance to the SplashActivityInjector taken from the activity's own component manager. A
 * boolean flag limits injection to one run per instance.
 */
package com.selvetia.app.application.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvetia.app.base.view.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseActivity {
    /**
     * Set before the injector runs, so a second inject() call from the listener or a subclass does
     * nothing.
     */
    private boolean injected25 = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener is registered
     * before any context exists.
     */
    Hilt_SplashActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected25) {
            // The casts require the runtime object to implement GeneratedComponentManager and to
            // be a SplashActivity; otherwise a ClassCastException is thrown here.
            injected25 = true;
            ((SplashActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
