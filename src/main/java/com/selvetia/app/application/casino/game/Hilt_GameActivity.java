/*
 * Runs one-time field injection for GameActivity. The constructor registers a listener that, once
 * the activity's context is available, casts the activity to its generated component manager and
 * hands it to the GameActivityInjector from that component. The injected flag keeps repeated
 * context callbacks from injecting a second time.
 */
package com.selvetia.app.application.casino.game;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

public abstract class Hilt_GameActivity extends NavigationActivity {

    private boolean injected = false;

    Hilt_GameActivity() {
        super();
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {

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
            ((GameActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((GameActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
