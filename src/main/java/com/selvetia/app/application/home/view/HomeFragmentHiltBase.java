/*
 * Sets up dependency injection for the home fragment. On attach it wraps the host context in a
 * component context and then injects the fragment once through the generated component. The
 * component manager is created lazily under a lock and backs generatedComponent. getContext, the
 * view model factory and the layout inflater all hand out Hilt-wrapped versions. onAttach has to
 * run before injection, because injectOnce fetches the component through getComponentManager.
 */
package com.selvetia.app.application.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.home.view.HomeViewInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HomeFragmentHiltBase extends BaseViewModelFragment
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and this flag keeps inject from running more than
     * once per instance.
     */
    private boolean injected = false;
    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is created. It decides whether
     * getContext may still return a context while detached.
     */
    private boolean hasHiltContext;

    private ContextWrapper componentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // because that wrapper was tied to the first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Only the first attach builds the wrapper. Later attaches reuse it, which is why the
            // check in onAttach(Activity) compares against the same activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (lock) {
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

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a nested call during injection does not
            // inject a second time.
            injected = true;
            ((HomeViewInjector) generatedComponent())
                    .inject((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Hands out the wrapped context; null while detached unless the check above allowed it.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-wrapped context, so views inflated from this
        // fragment see the same Hilt wrapper.
        return inf.cloneInContext(FragmentComponentManager.createContextWrapper(inf, this));
    }
}
