/*
 * Runs one-time field injection for CasinoActivity. The constructor registers a listener that,
 * once the activity's context is available, casts the activity to its generated component manager
 * and passes the activity to the CasinoActivityInjector from that component. The injected flag
 * turns any later call into a no-op.
 */
package com.selvetia.app.application.casino;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CasinoActivity extends NavigationActivity {

    private boolean injected = false;

    Hilt_CasinoActivity() {
        super();
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @java.lang.Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @java.lang.Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((CasinoActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CasinoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
