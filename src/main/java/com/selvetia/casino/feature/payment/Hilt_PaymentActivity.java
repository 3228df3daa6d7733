/*
 * Connects an activity to Hilt. The constructor registers a listener that injects the activity
 * once it has a context, and onCreate then fetches the saved-state holder from the component
 * manager. That manager is built lazily at most once under a lock, and generatedComponent,
 * injection and the holder lookup all reuse it. onDestroy clears the holder stored in onCreate.
 * The default ViewModel factory is wrapped so view models are resolved through the component.
 */
package com.selvetia.casino.feature.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Holds the SavedStateHandleHolder taken in onCreate. It stays null when the application is
     * not a GeneratedComponentManager, which is why onDestroy checks for null.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager = null;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PaymentActivity() {
        // Registering in the constructor means injection runs as soon as a context is available,
        // which ComponentActivity signals inside onCreate, ahead of code that follows
        // super.onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PaymentActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // When the application does not implement GeneratedComponentManager, this step is skipped
        // and the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.componentManager = holder;
            // An invalid holder has no creation extras yet, so it receives this activity's default
            // ViewModel creation extras.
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
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set first, so a repeated context-available callback does not inject
            // twice.
            this.injected = true;
            ((PaymentActivityInjector) generatedComponent()).injectPaymentActivity((PaymentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-aware view models are built through this activity's
        // component.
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
        // Only a holder stored by injectIfNeeded is cleared.
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
