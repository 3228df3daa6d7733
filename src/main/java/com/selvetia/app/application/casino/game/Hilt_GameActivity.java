package com.selvetia.app.application.casino.game;

import android.content.Context;

import com.selvetia.app.application.casino.NavigationActivity;

public abstract class Hilt_GameActivity extends NavigationActivity {

    private boolean injected = false;

    /**
     * Registration happens in the constructor, so every instance has its listener before any
     * context arrives.
     */
    Hilt_GameActivity() {
        super();
        registerInjector();
    }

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
            ((GameActivityInjector) ((fe0.c_2) fe0.e_2.a(this)).F()).inject((GameActivity) fe0.e_2.a(this));
        }
    }
}
