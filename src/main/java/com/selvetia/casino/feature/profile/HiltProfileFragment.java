/*
 * Hooks a bottom-sheet dialog into Hilt. This class acts as its own GeneratedComponentManager by
 * lazily building a FragmentComponentManager. On attach, it wraps the host context in a component
 * context and then makes a one-time call that passes the dialog to the component's onEvent.
 * getContext and onGetLayoutInflater give out the wrapped context. The injected flag and the
 * cached wrapper stop repeated attaches from redoing that work.
 */
package com.selvetia.casino.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.profile.BetShopsBottomSheetDialog;
import app.profile.Listener;

public abstract class HiltProfileFragment extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Created lazily by generatedComponent. It is volatile so the unlocked null check sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Taken from the get-context flag when the wrapper is built. While true, getContext still
     * returns the wrapper after the host context is gone.
     */
    private boolean contextReady;
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left by an earlier attach must point to this same activity, otherwise the
        // check fails instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created once and then shared by later attaches and getContext calls.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before the first attach, and after detach unless the flag keeps the wrapper
        // in use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated here resolve their context through this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Marked before the call so another onAttach skips the onEvent call.
            this.injected = true;
            ((Listener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onEvent((BetShopsBottomSheetDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
