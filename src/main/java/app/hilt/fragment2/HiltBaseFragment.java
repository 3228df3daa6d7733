/*
 * Generic data-binding bottom sheet base that takes part in Hilt injection. It builds one
 * FragmentComponentManager lazily, wraps the attach Context in a Hilt context wrapper, and injects
 * itself once through ComponentInjector. Both onAttach overloads run initContext before
 * injectIfNeeded, so the wrapper exists before the component is first requested. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory routes
 * ViewModel creation through HiltViewModelFactories.
 */
package app.hilt.fragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseBottomSheetDialogFragment;



import app.hilt.viewmodel.HiltViewModelFactories;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first initContext and never reset, so a later attach reuses it;
     * onAttach(Activity) checks that it still belongs to the same Activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when the GetContext fix is disabled; getContext then keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    private boolean fallbackEnabled;
    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Never cleared on detach, so however many times the fragment attaches, injection runs once.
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
        // If a wrapper survives from an earlier attach, its Activity must be this one; attaching
        // to a different Activity fails the check instead of reusing a wrapper tied to the old
        // one.
        Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set in the same guarded step as the wrapper, from the same unwrapped context, so
            // both are fixed together on first use.
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager for the current Fragment.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under lock stops two threads from each creating one.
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
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment once, on its first attach.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject runs, so if inject throws, a later attach does not
            // retry.
            injected = true;
            ((ComponentInjector) generatedComponent()).inject(
                    (BetPreviewSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With fallback off, a detached fragment reports null like a plain Fragment; otherwise the
        // wrapper is returned, created first if it is still missing.
        if (super.getContext() == null && !fallbackEnabled) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to HiltViewModelFactories as its delegate, so ViewModel
        // creation goes through this fragment.
        return HiltViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper of itself, so views inflated here see a
        // context tied to this fragment.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
