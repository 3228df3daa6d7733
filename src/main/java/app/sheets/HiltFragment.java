package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.ContextWrapperChecks;

import injection.ComponentUtils;
import injection.ContextChecks;
import injection.GeneratedComponentOwner;

public abstract class HiltFragment extends BaseFragment {
    private ContextWrapper hiltContext;
    private boolean contextReady;
    private boolean injected = false;

    /**
     * Both onAttach overloads can run for one attach. The injected flag makes injection happen
     * only once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built from.
        ContextChecks.check(
                hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * The wrapper and contextReady are set only on the first call and kept afterwards.
     */
    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextWrapperChecks.isContextReady(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless a ready context was recorded earlier.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context, so inflated views get the component
        // context, not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater
                , this));
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so a second attach callback does nothing.
        if (!injected) {
            injected = true;
            ((FragmentInjector) ((GeneratedComponentOwner) ComponentUtils
                    .resolve(this)).generatedComponent()).injectFragment((BaseBottomSheetFragment) ComponentUtils.resolve(
                    this));
        }
    }
}
