/*
 * Dagger Hilt field injection for ProfileActivity: the constructor registers a context-available
 * listener, and when the context arrives the activity's component injects its members through
 * ProfileActivityInjector.
 */
package com.selvetia.app.application.profile;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

public abstract class Hilt_ProfileActivity extends NavigationActivity {
    /**
     * One-shot guard, so repeated inject calls fill the members only once.
     */
    private boolean injected = false;

    Hilt_ProfileActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        registerInjector();
    }

    // Members are injected as soon as a context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ProfileActivityInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
