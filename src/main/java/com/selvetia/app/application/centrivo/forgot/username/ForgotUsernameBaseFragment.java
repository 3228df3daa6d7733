/*
 * Connects a Compose-based fragment to a Hilt fragment component for the forgot-username screen.
 * On the first attach it builds a component-aware ContextWrapper around the host context, then
 * registers the concrete ForgotUsernameFragment with the component's ForgotUsernameRegistry.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups and inflated views see
 * the component. The wrapper and the injected flag are set at most once per instance.
 */
package com.selvetia.app.application.centrivo.forgot.username;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.fragment.ComposeMainFragment;

import app.forgotusername.ForgotUsernameFragment;
import forgotusername.ForgotUsernameRegistry;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ForgotUsernameBaseFragment extends ComposeMainFragment {
    /**
     * Stays null until the first attach or getContext call, and is kept after that.
     */
    private ContextWrapper componentContext;
    /**
     * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
     * after the fragment detaches.
     */
    private boolean hasParentContext;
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
        // Fails if this fragment, already wrapped for one activity, is attached to another one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detaching, with the fix flag enabled, the result is null, matching a plain
        // Fragment.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning swaps in a component-aware context for views inflated by this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // The flag is set first, so a failing register call is not repeated; the object must
            // implement GeneratedComponentManager and be a ForgotUsernameFragment, or a cast
            // throws ClassCastException.
            injected = true;
            ((ForgotUsernameRegistry) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).register(((ForgotUsernameFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
}
