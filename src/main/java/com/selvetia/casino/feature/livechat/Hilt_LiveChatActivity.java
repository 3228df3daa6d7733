/*
 * Serves as a Hilt base for a Compose activity. The constructor registers a context-available
 * listener that runs inject once, handing the activity to the generated component's
 * LiveChatInjector. The component comes from an ActivityComponentManager that is created lazily
 * under a lock. onCreate fetches the saved-state holder from that manager when the application is
 * a component manager, and onDestroy clears it. View models are created through Hilt's activity
 * factory.
 */
package com.selvetia.casino.feature.livechat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LiveChatActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedComponentManager;
    /**
     * volatile lets the double-checked lock in componentManager publish the built manager safely
     * across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so inject can run once the context is available.
     */
    Hilt_LiveChatActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Fires when the activity's context becomes available; inject's own flag prevents
                // a second injection.
                Hilt_LiveChatActivity.this.inject();
            }
        });
    }

    private void setupSavedStateRegistry() {
        // The saved manager is set only when the application holds the component; otherwise it stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
            if (this.savedComponentManager.isInvalid()) {
                this.savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from DefaultViewModelFactories for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // createComponentManager is protected so a subclass can supply a different
                    // manager; this line runs at most once per instance.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up once the activity's own creation is
        // done.
        setupSavedStateRegistry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder manager = this.savedComponentManager;
        // The check is needed because setupSavedStateRegistry leaves the field null when the
        // application does not hold the component.
        if (manager != null) {
            // Clears the holder that setupSavedStateRegistry obtained.
            manager.clear();
        }
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injectActivity is called.
            this.injected = true;
            ((LiveChatInjector) generatedComponent()).injectActivity((LiveChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
