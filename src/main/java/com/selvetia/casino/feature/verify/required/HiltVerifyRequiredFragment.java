/*
 * Hooks a verification-required Compose dialog into Hilt. Each onAttach overload wraps the host
 * context in a fragment component context and then has the component inject the dialog, only on
 * the first pass. getContext and onGetLayoutInflater hand out the wrapped context, so services and
 * inflated views resolve through this fragment's component. The cached wrapper and injected flag
 * make repeated attaches cheap.
 */
package com.selvetia.casino.feature.verify.required;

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

import feature.verify.required.VerificationRequiredDialogFragment;
import verifyrequired.VerificationRequiredInjector;

public abstract class HiltVerifyRequiredFragment extends ComposeDialogFragment {
    private ContextWrapper componentContext;
    /**
     * Taken from the get-context flag when the wrapper is created. While true, getContext keeps
     * serving the wrapper after the host context is cleared.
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
        // A wrapper cached by an earlier attach must point to this same activity, otherwise the
        // check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper, and every later call reuses it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, for example before attach or after detach, this
        // yields null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning ties views inflated here to the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!this.injected) {
            // Marking the flag first stops a repeated onAttach from injecting twice.
            this.injected = true;
            ((VerificationRequiredInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVerificationRequiredDialogFragment((VerificationRequiredDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
