/*
 * Connects the rebuy screen to a dependency injection component. On attach it wraps the fragment's
 * context in a component context and injects the fragment once through
 * SportTournamentRebuyCallback. getContext and onGetLayoutInflater hand out that wrapped context,
 * and getDefaultViewModelProviderFactory wraps the default factory so view models are created
 * through the component. The component manager is created lazily and shared by every call to
 * generatedComponent.
 */
package com.selvetia.app.application.sporttournament.rebuy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.config.SportTournamentRebuyCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseViewModelFragment;

abstract class SportTournamentRebuyHiltFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean componentAttached;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity; otherwise the check throws, because
        // the wrapper built on the first attach would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }

    private void ensureComponentContext() {
        // Builds the wrapper only once, so repeated onAttach calls and getContext reuse the same
        // wrapped context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked locking: the volatile field lets readers skip the lock once it is
                // set, and the second check inside the lock keeps two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that is a part of the creation of the {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment if it hasn't already been injected.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload, or a later
            // attach, does not inject again.
            injected = true;
            ((SportTournamentRebuyCallback) this.generatedComponent()).onRebuyFragment((SportTournamentRebuyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context, unless componentAttached was set
        // from the context fix flag read in ensureComponentContext.
        if (super.getContext() == null && !componentAttached) {
            return null;
        } else {
            ensureComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated by this fragment get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
