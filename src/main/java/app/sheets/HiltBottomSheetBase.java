/*
 * Adds a wrapped context and one-time member injection to a bottom-sheet fragment. Each onAttach
 * overload lets the superclass attach first and then builds the wrapper once and injects once, so
 * later attaches reuse both. getContext hands out that wrapper, and inflaters are cloned onto a
 * fresh wrapper so inflated views see it too. Injection passes this sheet, as a
 * CasinoJackpotDetailBottomSheet, to the generated component's ScreenInjector.
 */
package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetBase extends BaseBottomSheetFragment {
    private ContextWrapper hiltContext;
    /**
     * Holds the flag read when the wrapper was built; getContext uses it to decide what to return
     * after the fragment loses its base context.
     */
    private boolean contextReady;
    /**
     * Set before the injector runs, so repeated attach callbacks inject only once.
     */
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
        // Passes on a first attach or a re-attach to the same activity; a different activity fails
        // the check.
        Preconditions.checkState(
                hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is gone and the flag was false; otherwise the
        // existing wrapper is returned, even after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself rather than hiltContext, so each inflater gets its own
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater
                , this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            this.injected = true;
            ((ScreenInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectScreen(
                    (CasinoJackpotDetailBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }
}
