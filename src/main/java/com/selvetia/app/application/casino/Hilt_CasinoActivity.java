package com.selvetia.app.application.casino;

import android.content.Context;

public abstract class Hilt_CasinoActivity extends NavigationActivity {

    private boolean injected = false;

    Hilt_CasinoActivity() {
        super();
        registerInjector();
    }

    /**
     * The constructor registers this listener once per instance. The listener calls inject with
     * whatever context it receives.
     */
    private void registerInjector() {
        Z(new f.b_2() {

            @java.lang.Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @java.lang.Override
    protected void inject() {
        // The flag is set before injecting, so repeated or re-entrant calls inject at most once.
        if (!injected) {
            injected = true;
            ((CasinoActivityInjector) ((fe0.c_2) fe0.e_2.a(this)).F()).inject((CasinoActivity) fe0.e_2.a(this));
        }
    }
}
