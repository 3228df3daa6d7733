package com.selvetia.casino.feature.changepass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.changepass.ui.EventListener;
import app.changepass.ui.ForceChangePasswordDialogFragment;

import app.dialog.ui.ComposeDialogFragment;

import dagger.hilt.android.internal.managers.e_2;

import fe0.c_2;
import fe0.d_2;

public abstract class ChangePasswordFragmentBase extends ComposeDialogFragment {
    private ContextWrapper contextWrapper;
    private boolean componentAttached;
    private boolean injected = false;

    @Override
    protected void injectOnce() {
        // Both onAttach overloads call this, and the flag keeps onEvent to a single run per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((EventListener) ((c_2) fe0.e_2.a(this)).F()).onEvent((ForceChangePasswordDialogFragment) fe0.e_2.a(this));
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
        // sameContext turns false only when a wrapper already exists and e_2.d of it differs from
        // this activity.
        if (contextWrapper != null && e_2.d(contextWrapper) != activity) {
            sameContext = false;
        }
        d_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        // The wrapper and componentAttached are set once, on first use; later calls reuse them
        // even across attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = e_2.b(super.getContext(), this);
            this.componentAttached = ae0.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless componentAttached was already set by an earlier
        // wrapper setup.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone, so the inflater from super stays bound to its own context.
        return layoutInflater.cloneInContext(e_2.c(layoutInflater, this));
    }
}
