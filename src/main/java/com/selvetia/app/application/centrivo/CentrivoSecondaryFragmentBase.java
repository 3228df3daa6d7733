/*
 * Prepares a Compose fragment for injection in the same way, but injects through the
 * RegistrationFragment injector. Each onAttach overload builds a component-aware ContextWrapper
 * around the host context once and then injects once. getContext and onGetLayoutInflater expose
 * wrappers so lookups go through the fragment's component. The wrapper is kept after detach, so
 * re-attachment is only accepted for the activity it was built from.
 */
package com.selvetia.app.application.centrivo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.fragment.ComposeMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.registration.RegistrationFragment;
import registration.RegistrationFragment_GeneratedInjector;

public abstract class CentrivoSecondaryFragmentBase extends ComposeMainFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A different activity on a later attach fails this check, because the kept wrapper would
        // still point at the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured at wrapper creation and not refreshed; it controls getContext's behaviour
            // after detach.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null once detached unless the flag is set, in which case the kept wrapper is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context tied to the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach path does nothing; the
            // fragment must be a RegistrationFragment, or the cast throws.
            injected = true;
            ((RegistrationFragment_GeneratedInjector) ((GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RegistrationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
