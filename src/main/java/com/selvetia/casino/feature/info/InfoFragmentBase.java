/*
 * Serves as a Hilt base for a bottom sheet dialog that is also its own component holder. Either
 * onAttach creates one context wrapper, then inject passes the fragment to the component's
 * InfoBottomSheetDialogInjector. The component comes from a FragmentComponentManager that is
 * created lazily under a lock. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * view models are built through a Hilt factory. The injected flag and the null check on
 * contextWrapper keep injection and wrapping to once per instance.
 */
package com.selvetia.casino.feature.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelFactories;
import bottomsheet.BaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import info.InfoBottomSheetDialog;
import info.InfoBottomSheetDialogInjector;

public abstract class InfoFragmentBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * volatile lets the double-checked lock in generatedComponent publish a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean componentAttached;
    private boolean injected = false;

    @Override
    protected void inject() {
        // Setting the flag first means repeated attaches inject only once.
        if (!this.injected) {
            this.injected = true;
            ((InfoBottomSheetDialogInjector) ((GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInfoBottomSheetDialog((InfoBottomSheetDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameContext = true;
        // sameContext turns false only when a wrapper exists and findActivity of it is not this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        // Fails with this message if the fragment is attached again to a different activity than
        // the one behind the existing wrapper.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // componentAttached is captured only when the wrapper is first built.
            this.componentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment are created through
        // HiltViewModelFactories.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while the base has no context and componentAttached is false;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
