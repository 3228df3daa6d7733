/*
 * Activity base that injects a ThunderBiteWebViewActivity. Its constructor registers a
 * context-available listener calling inject(); inject() casts the component obtained through
 * GeneratedComponentManagerHolder to ThunderBiteActivityInjector and passes this activity, guarded
 * by a flag so it happens at most once.
 */
package com.selvetia.app.application.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.selvetia.app.application.casino.NavigationActivity;

public abstract class Hilt_ThunderBiteWebViewActivity extends NavigationActivity {
    private boolean injected = false;

    Hilt_ThunderBiteWebViewActivity() {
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
            injected = true;
            ThunderBiteActivityInjector _injector =
                    ((ThunderBiteActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            ThunderBiteWebViewActivity _allFields = ((ThunderBiteWebViewActivity) UnsafeCasts.unsafeCast(this));
            _injector.inject(_allFields);
        }
    }
}
