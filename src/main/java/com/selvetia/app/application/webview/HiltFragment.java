/*
 * Bottom-sheet fragment base that wraps its context for Hilt and fills WebViewBottomSheetDialog
 * fields on attach. Both onAttach overloads call ensureContext(), which builds a fragment-bound
 * ContextWrapper once, and then inject(), which runs the FragmentInjector from this fragment's
 * component once. getContext() and onGetLayoutInflater() hand out wrapped contexts instead of the
 * host's.
 */
package com.selvetia.app.application.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sheets.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** A Hilt Fragment */
public abstract class HiltFragment extends BaseBottomSheetFragment {

    private ContextWrapper contextWrapper;
    private boolean contextInjected;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach passes only when the earlier wrapper still leads to this same activity;
        // reattaching to a new activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected holds the result of the get-context-fix flag check, read once when
            // the wrapper is first built.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null; unless contextInjected is true, null is
        // returned instead of building a wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector _injector = ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            WebViewBottomSheetDialog _allFields = ((WebViewBottomSheetDialog) UnsafeCasts.unsafeCast(this));
            _injector.inject(_allFields);
        }
    }
}
