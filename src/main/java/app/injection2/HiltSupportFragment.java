/*
 * Adds Hilt member injection to a DialogFragment. On the first attach it wraps the host context,
 * creates the FragmentComponentManager on demand, and asks the generated component, as a
 * JalveDorFragmentInjector, to inject this fragment as a MegaBetOfferDialog. The wrapped context
 * is then what getContext returns and what layout inflation uses, and ViewModel creation goes
 * through Hilt's default factory. The manager, wrapper and injected flag are set once per instance
 * and shared by all these paths.
 */
package app.injection2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;



/**
 * Base fragment that wraps its context for Hilt and injects the members of
 * {@link MegaBetOfferDialog} when attached.
 */
public abstract class HiltSupportFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile so a manager published inside the lock is seen whole by threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before the injector runs, so later attach calls do nothing even if that
     * injection threw.
     */
    private boolean injected = false;
    @Nullable
    private ContextWrapper contextWrapper;

    /**
     * Snapshot of FragmentGetContextFix.isFragmentGetContextFixDisabled taken when the wrapper is
     * made; true keeps getContext returning the wrapper after detach.
     */
    private boolean contextReady;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        // Both attach callbacks can run for one attach; ensureContext and the injected flag make
        // the second pass a no-op.
        super.onAttach(activity);
        // A wrapped context must belong to the activity this fragment is attached to.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The check above fails with IllegalStateException if the stored wrapper belongs to a
        // different activity than the one now attaching.
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Package-private, so only classes in app.injection2 can extend this fragment.
     */
    HiltSupportFragment() {}

    private void ensureContext() {
        // Wraps the host context only once; a null host context here is passed to
        // createContextWrapper as is.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Generated component and Hilt internal methods
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public Context getContext() {
        // Detached with the fix flag false gives null, as a plain fragment would; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which it uses as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so layouts inflated through it see this fragment's
        // Hilt context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the internal component manager for Hilt Fragments.
     */
    public final FragmentComponentManager getComponentManager() {
        // First check is lock-free; the repeat check under componentLock keeps concurrent first
        // calls from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * component manager.
     */
    @CallSuper
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component must implement JalveDorFragmentInjector and this object must be a
     * MegaBetOfferDialog, or a ClassCastException follows.
     */
    @CallSuper
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((JalveDorFragmentInjector) generatedComponent()).injectFragment(
                    (MegaBetOfferDialog) UnsafeCasts.unsafeCast(this));
        }
    }

}
