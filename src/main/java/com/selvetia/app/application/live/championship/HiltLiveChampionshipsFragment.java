/*
 * Injects a LiveChampionshipsFragment through Hilt. On either onAttach overload it builds a
 * context wrapper tied to this fragment and injects once through the LiveChampionshipsInjector
 * component. The FragmentComponentManager behind that component is created lazily and
 * thread-safely. getContext and the layout inflater both hand out this wrapper, so views and
 * lookups see the fragment's component. View models come from a factory that wraps the default
 * one.
 */
package com.selvetia.app.application.live.championship;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.live.LiveChampionshipsInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltLiveChampionshipsFragment extends BaseListFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean injectedContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so members are injected only on the first attach, even though both
     * onAttach overloads call it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows a second attach only to the same activity the existing wrapper was built on;
        // attaching to a different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    /**
     * Builds the wrapper only once, so later calls keep the first context. It also records whether
     * the getContext fix is turned off, which getContext checks.
     */
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets later callers skip the lock once it
            // is set, and the second check inside the lock stops two threads from each creating a
            // manager.
            synchronized (componentLock) {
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

    protected void injectIfNeeded() {
        if (injected) {
            return;
        }
        // Set before the injector call, so a call that re-enters here does not inject a second
        // time.
        injected = true;
        ((LiveChampionshipsInjector) generatedComponent()).injectFragment((LiveChampionshipsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // With no context attached yet, this returns null unless the getContext fix is turned off;
        // in that case it builds the wrapper and returns it.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
        // use the fragment's context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
