package app.sport.ai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.o_2;
import androidx.lifecycle.g1_2;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.sports.aiseeall.SportAiMatchesFragment;

import dagger.hilt.android.internal.managers.e_2;

import fe0.c_2;
import fe0.d_2;

/**
 * Keeps one component manager per fragment and injects the fragment once, on the first attach.
 */
public abstract class BaseHiltFragment<T extends o_2> extends BaseViewModelFragment<T> implements c_2 {
    private ContextWrapper contextWrapper;
    private volatile e_2 componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean injectedContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same activity the wrapper was built from. Otherwise d_2.c
        // receives false along with this message.
        d_2.c(contextWrapper == null || e_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        // The wrapper and injectedContext are fixed on the first call, and later attaches reuse
        // them.
        if (this.contextWrapper == null) {
            this.contextWrapper = e_2.b(super.getContext(), this);
            this.injectedContext = ae0.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object F() {
        return componentManager().F();
    }

    public final e_2 componentManager() {
        // The volatile read skips the lock once the manager exists. The second check under the
        // lock stops concurrent callers from creating two managers.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected e_2 createComponentManager() {
        return new e_2(this);
    }

    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the inject call, so a reentrant or repeated attach never injects
        // twice. The casts require F() to be a SportAiMatchesFragmentInjector and fe0.e_2.a(this)
        // to be a SportAiMatchesFragment, or they throw ClassCastException.
        this.injected = true;
        ((SportAiMatchesFragmentInjector) F()).injectFragment((SportAiMatchesFragment) fe0.e_2.a(this));
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless injectedContext was set. Otherwise it builds the
        // wrapper on demand.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public g1_2.c_2 getDefaultViewModelProviderFactory() {
        return de0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the context from e_2.c rather than the parent's.
        return onGetLayoutInflater.cloneInContext(e_2.c(onGetLayoutInflater, this));
    }
}
