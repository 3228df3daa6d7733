/*
 * Adds Hilt injection to the main matches screen fragment, which builds on a view-model base
 * fragment. Each onAttach wraps the host context once and then injects, casting the component to
 * SportMatchesMainFragmentComponent and calling injectFragment with this fragment as a
 * SportMatchesMainFragment. The component comes from a FragmentComponentManager created lazily
 * under a lock. Later getContext, the layout inflater and the default ViewModel factory are all
 * routed through Hilt for this fragment.
 */
package app.matchlist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.sports.matches.SportMatchesMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.fragment.BaseViewModelFragment;

/**
 * Hilt host for the main matches screen. generatedComponent() must return a component implementing
 * SportMatchesMainInjector, or inject() fails with a ClassCastException.
 */
public abstract class MainHiltFragment<T extends androidx.databinding.ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Guards only the one-time creation of componentManager.
     */
    private final Object lock = new Object();
    /**
     * Flipped before injectFragment runs, so the second onAttach overload does not inject again.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix's disabled check; when true, getContext returns the wrapper even
     * without a host context.
     */
    private boolean contextIsHilt;
    /**
     * volatile so other threads see a fully built manager after the unlocked null check.
     */
    private volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if this fragment was already wrapped around a context belonging to another
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    // Wraps the host context only once per fragment instance.
    private void initContext() {
        if (contextWrapper == null) {
            // Both the wrapper and the flag come from the base fragment's context at the first
            // call and are never recomputed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps two threads from creating separate managers.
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
     * Creates the component manager. This can be overridden to return a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Precondition: generatedComponent() must return a SportMatchesMainFragmentComponent, and
        // this fragment must be a SportMatchesMainFragment for injectFragment to accept it.
        if (!injected) {
            injected = true;
            ((SportMatchesMainFragmentComponent)
                    generatedComponent()).injectFragment((SportMatchesMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base fragment has no context and the flag is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the base factory so ViewModels for this fragment are
        // obtained through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
