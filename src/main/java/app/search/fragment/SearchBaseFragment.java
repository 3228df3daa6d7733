/*
 * Base for data-binding view-model fragments that get dependencies through Hilt, and it casts
 * itself to SearchFragment when injected through SearchFragmentInjector. Either onAttach overload
 * builds a Hilt context wrapper and then runs inject(), which does its work once. getContext() and
 * the cloned layout inflater expose that wrapper. View models come from Hilt's fragment factory
 * wrapped around the default factory. The FragmentComponentManager is created lazily with
 * double-checked locking on componentLock, and subclasses may replace it through
 * createComponentManager.
 */
package app.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.search.SearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseViewModelFragment;

public abstract class SearchBaseFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private boolean injectedContext;
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in getComponentManager only ever sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector runs, so a repeated onAttach call or a re-entrant attach during
     * injection skips injection.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before inject(), which reads the component through generatedComponent().
        ensureContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws an IllegalStateException if the fragment is reattached to a different activity
        // than the one its wrapper wraps.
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
            // True only when the Hilt getContext fix is disabled; then getContext() returns the
            // wrapper even after detach.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).
                    injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment returns null, as the base Fragment would,
        // instead of the stale wrapper.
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
        // Inflated views get a context wrapper tied to this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
