/*
 * Builds the application's Dagger component through a component manager and injects the
 * application object once, before the platform's own onCreate work runs. The supplier creates the
 * component with an ApplicationContextModule bound to this instance; generatedComponent returns
 * the manager's component, which injectIfNecessary casts to the injector interface.
 */
package com.selvetia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.wiring.MainApplicationInjector;

public abstract class Hilt_MainApplication
        extends Application
        implements GeneratedComponentManagerHolder {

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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * The flag is set before inject runs, so repeated calls do nothing and a failed inject is not
     * retried.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((MainApplicationInjector) generatedComponent()).inject((MainApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means injected members are set before the superclass
        // onCreate and anything after it runs.
        injectIfNecessary();
        super.onCreate();
    }
}
