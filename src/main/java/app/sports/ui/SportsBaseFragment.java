/*
 * Adds Hilt member injection to a list fragment. Attaching wraps the host context once, creates
 * the FragmentComponentManager lazily, and has the component, as a SportsFragmentInjector, inject
 * this fragment as a SportsFragment. From then on getContext and inflated layouts use the wrapped
 * context, and ViewModels come from Hilt's default factory. The wrapper, manager and injected flag
 * are per-instance state set once, and both attach callbacks share them.
 */
package app.sports.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.selvetia.app.application.sports.SportsFragment;

public abstract class SportsBaseFragment<B extends ViewDataBinding>
        extends BaseListFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * volatile so the lock-free read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled from creation time; when true, getContext
     * returns the wrapper even after detach.
     */
    private boolean contextInjected;
    private final Object componentLock = new Object();
    /**
     * Guards against a second injection when both attach callbacks run; set first, so a throwing
     * injection is not repeated.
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
        ensureContext();
        // The check above throws IllegalStateException if an existing wrapper was made for another
        // activity, which happens when a retained fragment is re-attached.
        injectIfNeeded();
    }

    private void ensureContext() {
        // Wraps only once; contextInjected is read at the same moment, from the same host context.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the internal component manager for Hilt Fragments.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: callers that find a manager skip the lock, and the inner check
        // stops two first callers from each creating one.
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
        // The component must implement SportsFragmentInjector and this object must be a
        // SportsFragment, or a ClassCastException follows.
        if (!injected) {
            injected = true;
            ((SportsFragmentInjector) generatedComponent())
                    .injectSportsFragment((SportsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public Context getContext() {
        // After detach this is null unless contextInjected is true; before attach a non-null host
        // context makes the wrapper here.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which it falls back to.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built around the inflater on each call, tying inflated views' context
        // to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
