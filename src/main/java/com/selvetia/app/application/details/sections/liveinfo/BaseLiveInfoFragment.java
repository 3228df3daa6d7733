/*
 * Base for the live-info match-details fragment, bound to MatchDetailsLiveFragmentBinding, that
 * hooks it into a Hilt component. Attach builds a fragment-bound context wrapper once, then once
 * passes this fragment, cast to LiveInfoFragment, to the component's onLiveInfoBound. getContext
 * and the layout inflater expose the wrapper. The component manager is created lazily under a
 * lock.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MatchDetailsLiveFragmentBinding;
import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseLiveInfoFragment extends MatchDetailLiveInfoBaseFragment<MatchDetailsLiveFragmentBinding> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is built; true lets getContext return the
     * wrapper even after detach.
     */
    private boolean keepContext;
    /**
     * Volatile because getComponentManager reads it outside the lock.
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
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must resolve to this same activity; otherwise the
        // state check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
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
            // Locked only while the manager is missing; the inner check keeps concurrent first
            // calls from creating two managers.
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

    @Nullable
    @Override
    public Context getContext() {
        // With no base context and keepContext false this returns null; in every other case it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !keepContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped for this fragment; lookups that pass no factory use the
        // wrapped one.
        return HiltViewModelFactories.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }

    // Runs the component's injection only once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the casts run, so a ClassCastException here leaves the fragment marked
            // and a later attach skips this block.
            injected = true;
            LiveInfoListener liveInfoListener = (LiveInfoListener) generatedComponent();
            // The concrete instance must be a LiveInfoFragment, and the component must implement
            // LiveInfoListener, or these casts throw.
            LiveInfoFragment liveInfoFragment = (LiveInfoFragment) UnsafeCasts.unsafeCast(this);
            liveInfoListener.onLiveInfoBound(liveInfoFragment);
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment, so inflated views see the
        // fragment-scoped context.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }
}
