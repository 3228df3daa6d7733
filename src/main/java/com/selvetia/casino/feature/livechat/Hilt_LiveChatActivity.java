package com.selvetia.casino.feature.livechat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.g1_2;

import fe0.b_2;
import fe0.c_2;

public abstract class Hilt_LiveChatActivity extends ComponentActivity implements c_2 {
    private dagger.hilt.android.internal.managers.f_2 savedComponentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so inject can run once callback a fires.
     */
    Hilt_LiveChatActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        Z(new f.b_2() {
            @Override
            public void a(Context context) {
                Hilt_LiveChatActivity.this.inject();
            }
        });
    }

    private void setupSavedStateRegistry() {
        // The saved manager is set only when the application implements b_2; otherwise it stays
        // null.
        if (getApplication() instanceof b_2) {
            this.savedComponentManager = getComponentManager().b();
            if (this.savedComponentManager.b()) {
                this.savedComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object F() {
        return getComponentManager().F();
    }

    @Override
    public g1_2.c_2 getDefaultViewModelProviderFactory() {
        return de0.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so concurrent callers share one manager
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSavedStateRegistry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.f_2 manager = this.savedComponentManager;
        // The check is needed because setupSavedStateRegistry leaves the field null when the
        // application is not b_2.
        if (manager != null) {
            manager.a();
        }
    }

    protected void inject() {
        // The flag keeps injectActivity to one call even if inject is invoked again.
        if (!this.injected) {
            this.injected = true;
            ((LiveChatInjector) F()).injectActivity((LiveChatActivity) fe0.e_2.a(this));
        }
    }
}
