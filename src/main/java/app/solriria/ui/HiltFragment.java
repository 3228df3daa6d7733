/*
 * Gives a data-binding fragment Hilt injection: on attach it builds, once, a context wrapper tied
 * to this fragment, then casts the generated component to FragmentInjector and injects the
 * fragment at most once. The component manager is created lazily with double-checked locking on a
 * volatile field, so generatedComponent can be reached from any thread. getContext and
 * onGetLayoutInflater hand out wrapping contexts instead of the raw host context. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.solriria.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * When true, getContext still returns the wrapper after super.getContext() becomes null; set
     * once, together with the wrapper, from FragmentGetContextFix.
     */
    private boolean contextRetained;

    private ContextWrapper contextWrapper;
    /**
     * Guards injectFragment so the component injects this fragment at most once, even when both
     * onAttach overloads run.
     */
    private boolean injected;

    /**
     * Volatile so the unlocked first null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    public HiltFragment() {
        this.injected = false;
    }

    @Override // app.base.fragment.BaseViewModelFragment, androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override // app.base.fragment.BaseViewModelFragment, androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a later attach to a different activity, since the wrapper built for the first
        // context would be kept and reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        // Built only on the first call; later attaches reuse it, which is why onAttach(Activity)
        // checks that the activity matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the inject call, so any further attach returns early instead of
        // injecting again.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((SolriRiaFragment2) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Once detached, this returns null like a plain fragment unless contextRetained is set, in
        // which case the kept wrapper is returned.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which stays the fallback for ViewModels it
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a context wrapped for this fragment rather than
        // the bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
