/*
 * Hooks a fragment into Hilt: on attach it wraps the host context in a component-aware wrapper and
 * has the lazily built fragment component inject the fragment once. getContext, the layout
 * inflater and the default ViewModel factory all go through that wrapper or component. The
 * wrapper, the component manager and the injected flag are per-instance state, and each onAttach
 * sets them up in that order.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.hilt.viewmodel.HiltViewModelFactories;

abstract class HiltFragment extends BaseLiveFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;

    // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
    private boolean contextInitialized;

    /**
     * Builds the wrapper only once, from the context current at that call; later calls keep it
     * tied to that first host.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Context c = contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity; a retained fragment
        // reattached to a new activity fails here rather than keep the old wrapper.
        Preconditions.checkState(
                c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        // Both onAttach overloads reach this, and the injected flag turns the second call into a
        // no-op.
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attach, unless the wrapper is marked to outlive the host context, callers get
        // null as from a plain fragment.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a component-aware context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // Generated component accessors
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this fragment, creating it once under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the recheck under the lock keeps createComponentManager to one call when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that is bound to the fragment.
     *
     * <p>
     * Override this method if you need the manager to subclass `FragmentComponentManager`.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the component's injector, only the first time it is called.
     */
    protected void injectOnce() {
        if (injected) {
            return;
        }
        // Set before injecting, so a reentrant call during injection returns early.
        injected = true;
        MatchDetailsFragmentListener liveMatchDetailsFragment = (MatchDetailsFragmentListener) generatedComponent();
        liveMatchDetailsFragment.onFragmentCreated(UnsafeCasts.<LiveMatchDetailsFragment2>unsafeCast(this));
    }
}
