/*
 * Hooks a rules bottom-sheet dialog into Hilt. Either onAttach overload wraps the host context in
 * a fragment component context and then asks the component to inject the dialog, once only.
 * getContext and onGetLayoutInflater return the wrapped context, so lookups and inflated views go
 * through this fragment's component.
 */
package com.selvetia.casino.feature.rules;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.termsandconditions.BaseSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.rules.BusinessRuleBottomSheetDialog;
import rules.BusinessRuleInjector;

public abstract class HiltRulesFragment extends BaseSheetDialogFragment {
    private ContextWrapper componentContext;
    /**
     * Set from the get-context flag when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the host context is cleared.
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
        // A previously cached wrapper must belong to this activity. Attaching to another activity
        // fails the check rather than reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call creates the wrapper, and later attaches reuse it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context and the flag false, for example before attach or after detach,
        // callers get null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds inflated views to the component context instead of the host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Setting the flag first keeps a second onAttach from injecting twice.
            this.injected = true;
            ((BusinessRuleInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBusinessRuleBottomSheetDialog((BusinessRuleBottomSheetDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
