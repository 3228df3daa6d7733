/*
 * Dagger Hilt injection for ProfileFragment: on attach it builds a component context wrapper once
 * and injects members once through ProfileFragmentInjector. That wrapper is then handed out by
 * getContext and used by cloned layout inflaters, and it is kept for the fragment's life, so the
 * fragment must not be reattached to a different activity.
 */
package com.selvetia.app.application.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.fragment.ComposeMainFragment;

public abstract class Hilt_ProfileFragment extends ComposeMainFragment {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * Both onAttach overloads can run for one attach, since the Context form reaches the Activity
     * form through super; the flag keeps injection to one pass.
     */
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach to another activity would keep a wrapper built on the old one, so that case
        // fails the state check with the given message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null and null is returned, unless the fix flag read at
        // attach is disabled, in which case the wrapper path is taken.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see the wrapper context rather than the plain
        // one.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
