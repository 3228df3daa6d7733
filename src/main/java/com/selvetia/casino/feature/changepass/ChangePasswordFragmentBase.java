/*
 * Serves as a Hilt base for a Compose dialog fragment. Either onAttach builds one context wrapper
 * through FragmentComponentManager, then runs injectOnce, which hands the fragment to the
 * generated component's EventListener.onEvent. getContext and onGetLayoutInflater return wrapped
 * contexts, so inflated views see the component's context. The injected and contextWrapper fields
 * make both steps happen at most once per instance.
 */
package com.selvetia.casino.feature.changepass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.changepass.ui.EventListener;
import app.changepass.ui.ForceChangePasswordDialogFragment;

import app.dialog.ui.ComposeDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ChangePasswordFragmentBase extends ComposeDialogFragment {
    private ContextWrapper contextWrapper;
    private boolean componentAttached;
    private boolean injected = false;

    @Override
    protected void injectOnce() {
        // The flag is set before the call, so a second onAttach never calls onEvent again.
        if (!this.injected) {
            this.injected = true;
            ((EventListener) ((GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).onEvent((ForceChangePasswordDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameContext = true;
        // sameContext turns false only when a wrapper already exists and findActivity of it differs from
        // this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        // Fails with this message when the fragment is attached a second time to a different
        // activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // componentAttached is read once, at the same moment the wrapper is created, from the
            // fragment's base context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the base fragment has no context and componentAttached is false.
        // Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater onto a context wrapper, so layouts inflated for this fragment
        // get that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
