package com.selvetia.casino.feature.stories.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import hiltinternal.ApplicationComponentHolder;
import hiltinternal.ComponentUtils;
import hiltinternal.GeneratedComponentOwner;

import app.hilt.viewmodel.HiltViewModelFactories;

import stories.SupportContent;

/**
 * Base for StoryViewActivity. It creates the activity component manager on first use and injects
 * the activity when a context first becomes available.
 */
abstract class HiltStoryViewActivity extends AppCompatActivity implements GeneratedComponentOwner {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager = null;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltStoryViewActivity() {
        // The listener is added in the constructor so it fires inside ComponentActivity's
        // onCreate. Injection is complete before injectIfNeeded.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltStoryViewActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder work is skipped unless the application holds a component. In that case
        // componentManager stays null.
        if (getApplication() instanceof ApplicationComponentHolder) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = getComponentManager().b();
            this.componentManager = holder;
            if (holder.b()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().F();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field. Later calls skip the lock, and concurrent
        // first calls still produce only one manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    /**
     * Overridable factory; getComponentManager calls it exactly once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // Stops a repeated context-available callback from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((SupportContent) generatedComponent()).injectStoryViewActivity((StoryViewActivity) ComponentUtils.getOwner(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through this activity's component.
        return HiltViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentManager;
        // Null if onCreate found no component-holding application.
        if (holder != null) {
            holder.a();
        }
    }
}
