/*
 * Base for bottom-sheet dialog fragments that take dependencies from a lazily built
 * FragmentComponentManager. The manager is created on first request under a lock, and
 * generatedComponent delegates to it. After the superclass attaches, either onAttach builds a
 * context wrapper once and calls inject, which hands this fragment to the component's
 * FragmentInjector a single time. getContext returns that wrapper, and inflaters are cloned onto a
 * new wrapper so inflated views resolve it.
 */
package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper hiltContext;
    private boolean contextReady;
    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads reading it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the unlocked check skips locking once built, and the locked
        // recheck stops two threads that both saw null from making two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means first attach; otherwise the wrapper's activity must be the one
        // attaching.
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
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper; later attaches keep the first value.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only when there is no base context and the flag is false; if the flag is true, the
        // old wrapper outlives detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater
                , this));
    }

    protected void inject() {
        if (!injected) {
            // Flag set before the injector call, so an attach arriving during injection does not
            // inject again.
            injected = true;
            ((FragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts
                    .unsafeCast(this)).generatedComponent()).injectFragment((BaseBottomSheetFragment) UnsafeCasts.unsafeCast(
                    this));
        }
    }
}
