package com.selvetia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import fe0.c_2;
import fe0.e_2;

import app.wiring.MainApplicationInjector;

/**
 * The supplier builds the component from DaggerAppComponent, with this application passed as the
 * context module.
 */
public abstract class Hilt_MainApplication
        extends Application
        implements c_2 {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this))
                            .build();
                }
            });


    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * The injected flag turns repeat calls into no-ops, so injection happens at most once per
     * instance.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((MainApplicationInjector) F()).inject((MainApplication) e_2.a(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
