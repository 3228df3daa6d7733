/*
 * Base for data-binding view-model fragments that get their dependencies through Hilt, and it
 * casts itself to OutrightChampionshipFragment when injected. Attaching builds a Hilt context
 * wrapper. inject() then asks the lazily created FragmentComponentManager for the component and
 * calls JalvedorInjector.injectFragment once. getContext() also returns the wrapper, and it is
 * used to clone the layout inflater. View models come from Hilt's fragment factory layered over
 * the default one. The component manager is created under a lock, so concurrent first calls share
 * one instance.
 */
package app.jalvedor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseViewModelFragment;

public abstract class JalvedorBaseFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private final Object componentLock;
    private boolean injectedContext;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards inject(). It is set before the injector runs, so a re-entrant or second onAttach call
     * does nothing.
     */
    private boolean injected = false;


    public JalvedorBaseFragment() {
        this.componentLock = new Object();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The context wrapper must exist before inject() reaches the component through generatedComponent().
        inject();
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with an IllegalStateException when this fragment is attached again to a different
        // activity than its wrapper's.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        inject();
    }

    /**
     * Creates the Hilt context wrapper the first time a base context is available.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only if the Hilt getContext fix is disabled. In that case getContext() keeps
            // returning the wrapper after detach.
            injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Override this function for custom component manager creation.
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((JalvedorInjector) generatedComponent()).
                    injectFragment((OutrightChampionshipFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled the flag is false, so a detached fragment reports no context,
        // matching the base Fragment's null.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
