/*
 * Activity base that injects a GamificationWebViewActivity. The constructor registers a listener
 * so inject() runs once a context is available; inject() casts the component from
 * GeneratedComponentManagerHolder to GamificationActivityInjector and passes this activity.
 */
package com.selvetia.app.application.webview.gamification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.selvetia.app.application.casino.NavigationActivity;

public abstract class Hilt_GamificationWebViewActivity extends NavigationActivity {
    private boolean injected = false;

    Hilt_GamificationWebViewActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated calls leave the fields as first set.
            injected = true;
            GamificationActivityInjector _injector =
                    ((GamificationActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            GamificationWebViewActivity _allFields = ((GamificationWebViewActivity) UnsafeCasts.unsafeCast(this));
            _injector.inject(_allFields);
        }
    }
}
