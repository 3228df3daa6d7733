package com.selvetia.app.application.profile;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

/**
 * Base for ProfileActivity that injects its members at most once per instance, from the listener
 * registered in the constructor.
 */
public abstract class Hilt_ProfileActivity extends NavigationActivity {
    private boolean injected = false;

    Hilt_ProfileActivity() {
        registerInjector();
    }

    // Members are injected as soon as a context becomes available.
    private void registerInjector() {
        Z(new f.b_2() {
            @Override
            public void a(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The flag is set before injecting, so a failed injection is not retried and repeat calls
        // do nothing.
        if (!injected) {
            injected = true;
            ((ProfileActivityInjector) ((fe0.c_2) fe0.e_2.a(this)).F()).inject((ProfileActivity) fe0.e_2.a(this));
        }
    }

}
