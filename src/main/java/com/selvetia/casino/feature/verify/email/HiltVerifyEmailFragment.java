/*
 * Hooks an email-verification Compose dialog into Hilt. On attach, it wraps the host context in a
 * fragment component context and then asks the component to inject the dialog, a single time. Both
 * onAttach overloads share this path, and the cached wrapper and injected flag keep repeat calls
 * from redoing the work. getContext and onGetLayoutInflater return the wrapped context, so lookups
 * and inflated views go through this fragment's component.
 */
package com.selvetia.casino.feature.verify.email;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.ui.ComposeDialogFragment;

import app.verify.email.EmailVerificationAfterRegisterDialog;
import emailverify.EmailVerificationInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVerifyEmailFragment extends ComposeDialogFragment {
    private ContextWrapper componentContext;
    /**
     * Recorded from the get-context flag alongside the wrapper. When true, getContext returns the
     * wrapper even after the host context is gone.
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
        // An earlier wrapper must belong to this activity, so re-attaching to a different activity
        // fails instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Created only on first need and reused afterwards.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Gives null before attach, and after detach unless the flag keeps the wrapper available.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views resolve their context through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!this.injected) {
            // Set ahead of the injection call so a second onAttach does not inject again.
            this.injected = true;
            ((EmailVerificationInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmailVerificationAfterRegisterDialog((EmailVerificationAfterRegisterDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
