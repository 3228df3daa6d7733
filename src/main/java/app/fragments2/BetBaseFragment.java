/*
 * Connects a data-binding fragment to Hilt and injects it, cast to TournamentDetailsFragment,
 * through BetFragmentInjector. Each attach wraps the host context with this fragment and then
 * calls injectOnce, which gets the component from a manager built lazily under a lock. getContext
 * hands out that same wrapper. The layout inflater and the view-model factory are also routed
 * through this fragment.
 */
package app.fragments2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that sets up its Hilt component and injects the fragment once it is attached.
 */
public abstract class BetBaseFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once the fragment has a host context, then kept, so every later call gets the same
     * wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * True when Hilt's getContext fix is disabled; in that case getContext keeps returning the
     * wrapper after the host context is gone.
     */
    private boolean contextInjected;

    /**
     * volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // On the first attach componentContext is still null and the check passes. On a later
        // attach, the wrapper's activity must be the one now attaching, or checkState fails with
        // the message below.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Rechecked under the lock, so two threads that both saw null build only one
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@link FragmentComponentManager}. Override this method if a different component manager is
     * needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment the first time it is called.
     */
    protected void injectOnce() {
        // The flag is set before inject runs, so an injection that throws is not retried on a
        // later attach.
        if (!injected) {
            // The value from UnsafeCasts.unsafeCast(this) must be a TournamentDetailsFragment, or the cast
            // throws ClassCastException.
            injected = true;
            ((BetFragmentInjector) generatedComponent()).inject((TournamentDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, this returns null like the superclass does.
        // Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
