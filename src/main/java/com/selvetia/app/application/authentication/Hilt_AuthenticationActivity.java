package com.selvetia.app.application.authentication;

import android.content.Context;

import com.selvetia.app.base.view.activities.BaseActivity;

import fe0.c_2;
import fe0.e_2;

public abstract class Hilt_AuthenticationActivity extends BaseActivity {
    /**
     * Registration happens in the constructor, before any context exists. The callback later calls
     * inject().
     */
    Hilt_AuthenticationActivity() {
        registerInjector();
    }

    // Injects once the activity's context becomes available.
    private void registerInjector() {
        Z(new AuthenticationActivityInjectorRegistration());
    }

    private class AuthenticationActivityInjectorRegistration implements f.b_2 {
        @Override
        public void a(Context context) {
            inject();
        }
    }

    @Override
    protected void inject() {
        // The flag keeps injection to a single run, even if the callback fires again or a subclass
        // calls inject() itself.
        if (!injected2) {
            this.injected2 = true;
            AuthenticationActivityInjector component = ((AuthenticationActivityInjector)
                    ((c_2) e_2.a(this)).F());

            component.inject((AuthenticationActivity) e_2.a(this));
        }
    }

    private boolean injected2 = false;
}
