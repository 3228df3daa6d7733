/*
 * Adds injection to a Compose dialog fragment for password recovery. Attaching wraps the host
 * context in a fragment component context and then, once per instance, passes this fragment to the
 * generated component's dispatch method. getContext hands out the stored wrapper and
 * onGetLayoutInflater clones the inflater into a wrapped context, so the fragment's context and
 * inflated views carry the wrapper. Both onAttach overloads share the ensure-then-inject order,
 * and the Activity overload first rejects a stored wrapper tied to another activity.
 */
package com.selvetia.app.application.authentication.dialog.recoverpassword;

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

import app.authentication.recoverpassword.RecoverPasswordViaLinkDialogFragment;
import app.authentication.recoverpassword.ResultListener;

public abstract class RecoverPasswordDialog extends ComposeDialogFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper3 = this.contextWrapper3;
        // Holds when no wrapper exists yet or when the stored wrapper's activity matches the one
        // passed in; a different activity fails with the message shown.
        Preconditions.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        // Only the first call creates the wrapper, so repeated attaches keep the original one; the
        // flag comes from the same base context.
        if (this.contextWrapper3 == null) {
            this.contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is missing and the flag is false; with the flag
        // true the existing wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper3;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper here wraps the inflater itself and is not the stored wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        // The flag is set before dispatch, so a repeated attach does not dispatch again, and a
        // failed dispatch is not retried.
        if (!this.injected4) {
            this.injected4 = true;
            ((ResultListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).dispatch((RecoverPasswordViaLinkDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Null until the first attach; afterwards it is never cleared.
     */
    private ContextWrapper contextWrapper3;
    /**
     * Lets getContext keep returning the wrapper after the base context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected4 = false;
}
