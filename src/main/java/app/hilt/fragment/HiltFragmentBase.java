/*
 * Gives fragments a dependency component that is created lazily, and injects the fragment when it
 * is attached. Both onAttach overloads create a ContextWrapper once and then call inject, which
 * runs the injector only on its first call. getContext hands out the cached wrapper. The layout
 * inflater is routed through FragmentComponentManager with this fragment, and the default
 * ViewModel factory through HiltViewModelFactories with this fragment.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltFragmentBase extends BaseViewModelFragment implements GeneratedComponentManager<Object> {

    /**
     * Cached ContextWrapper for this Fragment
     */
    private ContextWrapper contextWrapper;
    /**
     * Whether {@link #getContext()} still returns the cached wrapper once the base context is gone.
     */
    private boolean disableGetContext;
    /**
     * Volatile, so the unlocked null check in getComponentManager sees a manager that another
     * thread has fully assigned.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Flag for injecting the Fragment once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a repeated attach names a different activity from the one the cached wrapper
        // was built for; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeContext();
        inject();
    }

    private void initializeContext() {
        // Only the first call sets the wrapper and the flag, so later calls, including those from
        // getContext, leave both unchanged.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, so two threads that both saw null do not create
                // two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Repeated onAttach calls inject only once; the flag is set before injecting, so an inject
        // that throws is not retried.
        if (!injected) {
            injected = true;
            ((MarketDetailsInjector) generatedComponent()).inject((MarketDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the base context is gone this returns null, unless the flag read when the wrapper
        // was made keeps returning the cached wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper built from it and this fragment, so views inflated
        // here get that context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
