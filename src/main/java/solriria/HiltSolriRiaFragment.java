/*
 * Wires SolriRiaFragment into Hilt injection. On first attach it wraps the host context once and
 * injects through a component manager that is created lazily under a lock. getContext, the layout
 * inflater and the ViewModel factory all route through that wrapper or component, so views and
 * ViewModels see the injected scope.
 */
package solriria;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.sports.solriria.SolriRiaFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSolriRiaFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach and reused; it is never replaced on a later attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    private boolean retained;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both onAttach overloads run, ensureContext and the injected flag make the second call
        // do nothing.
        this.ensureContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Attaching to a different activity fails this check, because the wrapper from the first
        // attach would otherwise be reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectIfNeeded();
    }

    private void ensureContext() {
        // Builds the wrapper from the base context only once; retained is read at the same moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.retained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The lock is taken only while the manager is still null, and the inner check stops
            // two threads from each creating one.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so injection runs at most once even if it throws; the
        // concrete fragment must be a SolriRiaFragment and the component a SolriRiaView, or the
        // casts fail.
        if (!this.injected) {
            this.injected = true;
            ((SolriRiaView)this.generatedComponent()).injectFragment((SolriRiaFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Returns null only when detached and not retained; otherwise the wrapper, creating it if
        // needed.
        if (super.getContext() == null && !this.retained) {
            return null;
        } else {
            this.ensureContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this fragment can be built by Hilt.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable  Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the component wrapper so that inflated views get the wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
