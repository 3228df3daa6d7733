/*
 * Hooks a Compose dialog fragment into Hilt. On attach, it wraps the host context in a fragment
 * component context and then runs a one-time step that hands the fragment to the component's
 * addListener. Both onAttach overloads follow the same path, so the cached wrapper and the
 * injected flag decide whether any work repeats. getContext and onGetLayoutInflater give out the
 * wrapped context, so callers and inflated views resolve through this fragment's component.
 */
package com.selvetia.casino.feature.notifications.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.ui.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import notifications.history.NotificationHistoryDialogFragment;
import notifications.history.NotificationListener;

public abstract class HiltNotificationsHistoryFragment extends ComposeDialogFragment {
    private ContextWrapper componentContext;
    /**
     * Copied from the get-context flag when the wrapper is built. When it is true, getContext
     * keeps returning the cached wrapper even after the host context is gone.
     */
    private boolean contextReady;
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper cached by an earlier attach must belong to this same activity. Re-attaching to
        // a different activity fails here instead of reusing a stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Built once and reused by later attaches and by getContext.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach, or after detach while the flag is false, this returns null
        // rather than a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so layouts inflated for this fragment see its component context
        // rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the call, so a second onAttach does not hand the fragment to
            // addListener again.
            this.injected = true;
            ((NotificationListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).addListener((NotificationHistoryDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
