/*
 * Connects a story-view activity to Hilt. A listener registered in the constructor injects the
 * activity once it has a context, and onCreate then asks the component manager for its saved-state
 * holder. The manager is created lazily at most once under a lock and is shared by injection,
 * generatedComponent and the holder lookup. onDestroy clears any holder saved in onCreate. The
 * default ViewModel factory is wrapped so view models come from the component.
 */
package com.selvetia.casino.feature.stories.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import stories.SupportContent;

public abstract class HiltStoryViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Keeps the SavedStateHandleHolder from onCreate. It is null when the application is not a
     * GeneratedComponentManager, and onDestroy checks for that.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager = null;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltStoryViewActivity() {
        // Registered here so injection happens once the activity receives a context, which
        // ComponentActivity signals during onCreate, before code after super.onCreate runs.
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
        // If the application does not implement GeneratedComponentManager, no holder is fetched
        // and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.componentManager = holder;
            // A holder that reports invalid has no creation extras, so it gets this activity's
            // default ViewModel creation extras.
            if (holder.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists. The inner check stops two
        // threads from each calling createComponentManager.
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
     * Overridable factory; componentManager calls it exactly once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // Flag set before injecting so a second context-available callback does nothing.
        if (!this.injected) {
            this.injected = true;
            ((SupportContent) generatedComponent()).injectStoryViewActivity((StoryViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory resolves Hilt view models through this activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the holder only if injectIfNeeded stored one.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
