/*
 * Activity base that owns an ActivityComponentManager, injects GeneralActivity's fields from it
 * and ties a SavedStateHandleHolder to the activity lifecycle. The constructor registers a
 * listener that calls inject() once, and componentManager() creates the manager lazily so all
 * callers share one instance. onCreate fetches the holder when the application is a
 * GeneratedComponentManager, and onDestroy clears it.
 */
package com.selvetia.app.base.view.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GeneralActivity extends AppCompatActivity
        implements GeneratedComponentManagerHolder {
    // Component reference must be volatile for DCL.
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks for null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    Hilt_GeneralActivity() {
        registerInjector();
    }

    private void registerInjector() {
        // Field injection runs as soon as a context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Passes the default view model creation extras to the {@link SavedStateHandleHolder} when it
     * reports itself invalid.
     */
    private void setupComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check stops a thread
        // that waited on the lock from creating a second manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component comes from this class's own componentManager() and is cast to
            // GeneralActivityInjector.
            GeneralActivityInjector _injector = ((GeneralActivityInjector) generatedComponent());
            GeneralActivity _allFields = ((GeneralActivity) UnsafeCasts.unsafeCast(this));
            _injector.inject(_allFields);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is tried first, and view models it does not handle still come
        // from super's factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which dispatches the context-available listener, so the
        // fields are injected before the holder is set up.
        setupComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is cleared once the activity is destroyed; the null check covers applications
        // that never set it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
