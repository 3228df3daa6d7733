package com.selvetia.app.application.authentication.signin;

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

import login.SignInSecondaryComponent;
import app.fenvimex.SignInFragment;

import app.base.fragment.ComposeMainFragment;

/**
 * Base fragment that wraps its context for Hilt and injects dependencies once on attach.
 */
public abstract class SignInSecondaryBaseFragment extends ComposeMainFragment {

    private boolean injected7 = false;

    private ContextWrapper contextWrapper6;

    private boolean disableGetContextFix;

    /**
     * Injects dependencies into this fragment the first time it is called.
     */
    @Override
    protected void injectOnce() {
        // The flag is set before the injection call, so injection runs at most once per instance,
        // even if that call threw. The component owner must be both a GeneratedComponentManager and
        // a SignInFragment, or the casts throw ClassCastException.
        if (!injected7) {
            injected7 = true;
            ((SignInSecondaryComponent) ((GeneratedComponentManager<?>)
                    (UnsafeCasts.unsafeCast(SignInSecondaryBaseFragment.this))).generatedComponent()).injectSignInFragment((SignInFragment)
                    (UnsafeCasts.unsafeCast(SignInSecondaryBaseFragment.this)));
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
        ContextWrapper wrapper = contextWrapper6;
        // A wrapper from an earlier attach must belong to this same activity. The wrapper field is
        // never reset, so a second activity would otherwise keep the first one's wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (contextWrapper6 == null) {
            // Uses super.getContext() because the overridden getContext() calls back into this
            // method.
            contextWrapper6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        return contextWrapper6;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, so inflated views get the Hilt
        // context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
