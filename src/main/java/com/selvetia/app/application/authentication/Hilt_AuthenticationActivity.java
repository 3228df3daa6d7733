/*
 * Hooks dependency injection into the activity's construction. The constructor registers a
 * listener that calls inject when a context becomes available, and inject obtains the generated
 * component from this activity and injects it as an AuthenticationActivity.
 */
package com.selvetia.app.application.authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selvetia.app.base.view.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthenticationActivity extends BaseActivity {
    Hilt_AuthenticationActivity() {
        registerInjector();
    }

    // Injects once the activity's context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new AuthenticationActivityInjectorRegistration());
    }

    private class AuthenticationActivityInjectorRegistration implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            inject();
        }
    }

    @Override
    protected void inject() {
        // The flag is set before the component call, so inject runs at most once even if it is
        // called both by the listener and elsewhere.
        if (!injected2) {
            this.injected2 = true;
            // The cast needs this activity to also be a GeneratedComponentManager; otherwise it
            // throws ClassCastException.
            AuthenticationActivityInjector component = ((AuthenticationActivityInjector)
                    ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());

            component.inject((AuthenticationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected2 = false;
}
