/*
 * Generic data-binding fragment base that performs Hilt injection for an AutoCashOutFragment on
 * attach. The first attach or getContext call builds a context wrapper around the fragment and
 * records the context-fix flag. inject then casts the lazily created component to FragmentInjector
 * and runs once. getContext, the default ViewModel factory and the layout inflater all route
 * through Hilt, so views and view models see the fragment's component. A second attach to another
 * activity trips a state check.
 */
package app.cashout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.BaseViewModelFragment;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import app.hilt.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once per instance by ensureContextWrapper and returned by getContext from then on.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Volatile so the lock-free check in getComponentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean canUseContext;
    /**
     * Set on the first inject; later attach callbacks skip injection.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Wrapper and flag are set before injecting, so getContext already returns the wrapper
        // while injection runs.
        this.ensureContextWrapper();
        this.inject();
    }

    @Deprecated
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity;
        // sameActivity is false only when a wrapper already exists and findActivity of it differs from
        // the new activity.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // Throws IllegalStateException when the fragment is reattached to a different activity,
        // since its wrapper points at the old one.
        Preconditions.checkState(
                sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextWrapper();
        this.inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.canUseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Re-checked under the lock so concurrent callers share one manager instance.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Flag flips before the component call, so a re-entrant call returns early.
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((AutoCashOutFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Nullable
    @CallSuper
    @Override
    public Context getContext() {
        // With no base context, null is returned unless canUseContext is true, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.canUseContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with one built for this fragment by HiltViewModelFactories.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the inflater from super untouched and gives views inflated here the
        // context from FragmentComponentManager.c.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
