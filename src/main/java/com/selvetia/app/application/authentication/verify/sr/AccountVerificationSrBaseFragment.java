package com.selvetia.app.application.authentication.verify.sr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import verification.AccountVerificationSrComponent;

import app.base.fragment.ComposeFragment;

/**
 * Base fragment that wraps its context for Hilt and injects dependencies once on attach.
 */
public abstract class AccountVerificationSrBaseFragment extends ComposeFragment {

    private boolean injected9 = false;

    private ContextWrapper contextWrapper8;

    private boolean disableGetContextFix;

    /**
     * Injects dependencies into this fragment the first time it is called.
     */
    @Override
    protected void injectOnce() {
        // The flag is set before the injection call, so injection runs at most once per instance,
        // even if that call threw. The component owner must be both a GeneratedComponentManager and
        // an AccountVerificationSrFragment, or the casts throw ClassCastException.
        if (!injected9) {
            injected9 = true;
            ((AccountVerificationSrComponent) ((GeneratedComponentManager<?>)
                    (UnsafeCasts.unsafeCast(AccountVerificationSrBaseFragment.this))).generatedComponent()).injectAccountVerificationSr((AccountVerificationSrFragment)
                    (UnsafeCasts.unsafeCast(AccountVerificationSrBaseFragment.this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper8;
        // A wrapper from an earlier attach must belong to this same activity. The wrapper field is
        // never reset, so a second activity would otherwise keep the first one's wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (contextWrapper8 == null) {
            // Uses super.getContext() because the overridden getContext() calls back into this
            // method.
            contextWrapper8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached and the fix is not disabled, this returns null instead of the wrapper kept
        // from attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initContextWrapper();
        return contextWrapper8;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, so inflated views get the Hilt
        // context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
