/*
 * Gives a bottom-sheet dialog fragment Hilt member injection. On attach it wraps the host context
 * in a Hilt context wrapper, lazily builds a FragmentComponentManager, and hands this fragment,
 * cast to MegaBetStakeDialog, to the component cast to HiltFragmentInjector. getContext and
 * onGetLayoutInflater return wrapped contexts, and the default ViewModel factory goes through
 * Hilt. The wrapper, the manager and the injected flag are per-instance state, each set once, so
 * injection runs a single time however many attach callbacks fire.
 */
package app.injection2;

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

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;



/**
 * Base fragment that wraps its context for Hilt and injects the members of
 * {@link MegaBetStakeDialog} when attached.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding>
        extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built from the first host context seen and then reused; onAttach(Activity) checks any later
     * activity against it.
     */
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    /**
     * volatile so the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so an injection that throws is not retried on a later attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapped context must belong to the activity this fragment is attached to.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The check above throws IllegalStateException when a wrapper already exists for another
        // activity, as with a retained fragment re-attached to a new activity.
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        // No-op once the wrapper exists; the fix flag is read in the same step, so it reflects the
        // context at first wrap.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the internal component manager for Hilt Fragments.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check inside keeps a racing thread from building a second manager.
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
     * Creates the component manager. This method can be overridden to change the behavior of the
     * component manager.
     */
    @CallSuper
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Generated component and Hilt internal methods
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    protected void injectIfNeeded() {
        // The component must implement HiltFragmentInjector and this object must be a
        // MegaBetStakeDialog, or a ClassCastException follows.
        if (!injected) {
            injected = true;
            ((HiltFragmentInjector) generatedComponent())
                    .injectHiltFragment((MegaBetStakeDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public Context getContext() {
        // With no host context this returns null unless the fix flag read at wrap time is true, in
        // which case the old wrapper is still returned after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on each call, so views inflated with it get
        // a context tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
