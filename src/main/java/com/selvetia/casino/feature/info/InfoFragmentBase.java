package com.selvetia.casino.feature.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bottomsheet.BaseBottomSheetDialog;

import dagger.hilt.android.internal.managers.e_2;

import fe0.c_2;
import fe0.d_2;

import info.InfoBottomSheetDialog;
import info.InfoBottomSheetDialogInjector;

public abstract class InfoFragmentBase extends BaseBottomSheetDialog {
    private ContextWrapper contextWrapper;
    private boolean componentAttached;
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps injectInfoBottomSheetDialog to one
        // run per instance.
        if (!this.injected) {
            this.injected = true;
            ((InfoBottomSheetDialogInjector) ((c_2) fe0.e_2.a(this)).F()).injectInfoBottomSheetDialog((InfoBottomSheetDialog) fe0.e_2.a(this));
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
        // sameContext turns false only when a wrapper exists and e_2.d of it is not this activity.
        if (contextWrapper != null && e_2.d(contextWrapper) != activity) {
            sameContext = false;
        }
        d_2.c(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        // The wrapper and componentAttached are fixed on first use and never rebuilt afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = e_2.b(super.getContext(), this);
            this.componentAttached = ae0.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless componentAttached was set when the wrapper was
        // created.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone is returned, leaving the inflater from super bound to its original context.
        return layoutInflater.cloneInContext(e_2.c(layoutInflater, this));
    }
}
