/*
 * Fragment base, built on BaseViewModelFragment, that ties the fragment to a Hilt component and
 * injects it through PellaDexInjector. Each attach builds a fragment-bound context wrapper once
 * and then injects once, in that order. getContext and the layout inflater return that wrapper.
 * The default ViewModel factory is built for this fragment by HiltViewModelFactories, and the
 * component manager is created on first use under a lock.
 */
package com.selvetia.app.application.details.pelladex;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment base with the same context wrapping and one-time injection, but it injects a
 * PellaDexFragment through PellaDexInjector.
 */
public abstract class PellaDexBaseSheet<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * When true, the wrapper is still returned by getContext after the fragment has lost its own
     * context.
     */
    private boolean keepContext;
    /**
     * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Any wrapper kept from an earlier attach must belong to this same activity, otherwise the
        // state check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Created on the first attach only; the keepContext flag is read at the same moment
            // from the same base context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            keepContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock means only one manager is ever created per
            // instance, even under concurrent calls.
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the component's injection only once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the casts, so an exception here is not retried on a later
            // attach.
            injected = true;
            PellaDexInjector androidHiltDependenciesComponent = (PellaDexInjector) generatedComponent();
            // The owner found by ComponentUtils must be a PellaDexFragment, otherwise this cast
            // throws.
            PellaDexFragment fragment = (PellaDexFragment) UnsafeCasts.unsafeCast(this);
            androidHiltDependenciesComponent.inject(fragment);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        if (super.getContext() == null && !keepContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's default factory; ViewModelProvider lookups on this fragment that
        // pass no factory use the result.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper bound to this fragment rather
        // than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
