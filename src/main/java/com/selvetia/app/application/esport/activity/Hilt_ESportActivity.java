/*
 * Base activity that triggers dependency injection once a context exists. The constructor
 * registers a listener, and the listener calls inject(). inject() asks the generated component,
 * reached by casting this activity, for an ESportActivityInjector and hands it the activity cast
 * as ESportActivity. The injected flag turns every later call into a no-op.
 */
package com.selvetia.app.application.esport.activity;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ESportActivity extends NavigationActivity {

    private boolean injected = false;

    Hilt_ESportActivity() {
        registerInjector();
    }

    // Injects the activity's dependencies as soon as a context is available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ESportActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so a repeated call, whether from the listener or from
        // elsewhere, does nothing.
        if (!injected) {
            injected = true;
            ((ESportActivityInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()
            ).inject(((ESportActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
