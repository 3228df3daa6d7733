/*
 * Base fragment that adds Hilt injection to a data-binding view-model fragment. On attach it wraps
 * the host context once, then injects the fragment through a lazily built component manager; the
 * injected flag limits this to one pass. getContext and the layout inflater both return the
 * component's context wrapper, and the default ViewModel factory is replaced with Hilt's.
 */
package bonus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;
import app.hilt.viewmodel.HiltViewModelFactories;

import com.selvetia.app.application.sports.sportchampionship.BonusSportChampionshipMainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBonusSportChampionshipMainFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once on the first attach and reused afterwards; getContext returns it in place of
     * the plain host context.
     */
    private ContextWrapper componentContext;
    private boolean contextCreated;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = false;
        // A first attach, before any wrapper exists, passes. A later attach must come from the
        // same activity the wrapper was built on, otherwise checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep both fields as they are.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When Hilt's getContext fix is disabled, getContext still returns the wrapper after
            // the base context is gone.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the null test is repeated under componentLock, so two threads
        // racing here still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per fragment instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, and this flag keeps a repeated attach from
        // injecting the fragment again.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((BonusSportChampionshipMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context, unless contextCreated was set. Otherwise it
        // makes sure the wrapper exists and returns it, so callers receive the component context.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-provided ViewModels can be created for this
        // fragment.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component context wrapper, so that views inflated for this
        // fragment see that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
