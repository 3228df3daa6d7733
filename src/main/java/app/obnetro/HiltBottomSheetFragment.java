/*
 * Bottom sheet base that joins Hilt injection directly on BottomSheetDialogFragment. Each attach
 * wraps the Context once and injects the fragment once as a WalletTypeBottomSheet through
 * BottomSheetInjector. The component manager is built lazily under a lock and shared by
 * generatedComponent. getContext, onGetLayoutInflater and the default ViewModel factory all pass
 * through the Hilt wrapper or factory, so inflated views and ViewModels resolve against this
 * fragment.
 */
package app.obnetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.hilt.viewmodel.HiltViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first attach context and kept across reattaches; the Activity check in
     * onAttach(Activity) relies on it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Mirrors the disabled GetContext fix; when true, getContext returns the wrapper even while
     * detached.
     */
    private boolean fallbackEnabled;
    /**
     * volatile so the double-checked read in getComponentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Stays true after the first attach, so later attaches skip injection.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must point at this same Activity; a different one
        // fails rather than reusing the stale wrapper.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    /**
     * The constructor is package-private, so only classes in app.obnetro can subclass this.
     */
    HiltBottomSheetFragment() {}

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper inside the null guard, so both are decided once from
            // the first context.
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Fallback off and no base context gives null; otherwise the wrapper, created lazily if
        // still absent.
        if (super.getContext() == null && !fallbackEnabled) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory as the delegate to HiltViewModelFactories.
        return HiltViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper around this fragment rather than the bare inflater
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager for the current Fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking once set; the inner one keeps racing threads from
        // building two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to wrap the given component
     * manager for other customizations.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment once, on its first attach.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before inject, so a failing inject is not attempted again on a later attach.
            injected = true;
            ((app.obnetro.BottomSheetInjector) generatedComponent()).inject(
                    (WalletTypeBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }
}
