/*
 * Runs Hilt injection for the fragment. On attach it wraps the host context in a fragment
 * component context and injects once, handing itself to the component as a JalveDorFragment
 * through JalveDorFragmentListener. The component manager is created lazily under a lock and is
 * shared by generatedComponent. getContext returns the wrapper, and the layout inflater and the
 * default ViewModel factory also go through Hilt, so views and ViewModels resolve the same
 * component.
 */
package com.selvetia.app.application.jalvedor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;
import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.pelladex.JalveDorFragmentListener;

abstract class HiltJalveDorBaseFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock;
    private ContextWrapper contextWrapper;
    /**
     * Read from the get-context-fix flag. When true, getContext keeps returning the wrapper even
     * after super.getContext() turns null.
     */
    private boolean componentContextAvailable;
    private boolean injected;

    HiltJalveDorBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach is accepted only for the same activity. A fragment re-attached to a
        // different activity would keep a wrapper bound to the old one, so the check fails
        // instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        // Built only on the first attach; later attaches and getContext calls reuse the same
        // wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Both onAttach overloads call this, so the flag limits injection to one call per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((JalveDorFragmentListener) this.generatedComponent()).onJalveDorFragmentReady((JalveDorFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null and this returns null, unless the flag was set
        // on attach.
        if (super.getContext() == null && !this.componentContextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can also be built by Hilt.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper lets views inflated by this fragment
        // resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
