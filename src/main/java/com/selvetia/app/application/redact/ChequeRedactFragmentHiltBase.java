/*
 * Connects a ChequeRedactFragment to Hilt injection. On attach it wraps the host context in a
 * fragment component context once and then injects the fragment once. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views go through the
 * fragment's component.
 */
package com.selvetia.app.application.redact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.jalvedor.ui.JalveDorFragment2;

abstract class ChequeRedactFragmentHiltBase extends JalveDorFragment2 {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Both onAttach overloads can run for one attach. The wrapper is kept from the first
        // attach, so re-attaching to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        // The wrapper is built only once, and later calls reuse the first one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltParent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected24) {
            // The flag is set before injecting, so when the other onAttach path runs it does
            // nothing.
            injected24 = true;
            ((ChequeRedactFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ChequeRedactFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the fix flag read into usesHiltParent is disabled;
        // in that case the retained wrapper is returned.
        if (super.getContext() == null && !usesHiltParent) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component-wrapped context, so inflated views see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private ContextWrapper contextWrapper;
    private boolean usesHiltParent;
    private boolean injected24 = false;
}
