/*
 * Adds injection to a Compose dialog fragment. On attach it wraps the host context in a fragment
 * component context, then injects once through the generated component. getContext returns that
 * wrapper and onGetLayoutInflater clones the inflater into a wrapped context, so the fragment's
 * context and the views it inflates use the wrapped form. Both onAttach overloads run the same
 * ensure-then-inject order, and the Activity overload first checks that any earlier wrapper
 * belongs to the same activity.
 */
package com.selvetia.app.application.authentication.dialog.loginprompts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.dialog.ui.ComposeDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import gambling.LoginPromptDialogComponent;
import app.gambling.GamblingLimitsDialogFragment;

public abstract class LoginPromptDialog extends ComposeDialogFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper2;
        // Passes on the first attach, when there is no wrapper yet, or when the stored wrapper's
        // activity is the one given; any other activity fails the check with the message shown.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        // Built once per fragment instance, so later attaches reuse it; the flag is read from the
        // same unwrapped context at that moment.
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false this returns null like a detached fragment; if
        // the flag is true a wrapper already exists and is returned even after detach.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper2;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gets a wrapper built around the inflater itself, separate from the stored
        // context wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        // Setting the flag before the call means a second onAttach does not inject again.
        if (!this.injected3) {
            this.injected3 = true;
            ((LoginPromptDialogComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((GamblingLimitsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Null until the first attach and only assigned while still null.
     */
    private ContextWrapper contextWrapper2;
    /**
     * Read by getContext to decide whether to return the wrapper once the base context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected3 = false;
}
