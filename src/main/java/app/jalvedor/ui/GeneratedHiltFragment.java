/*
 * Base for list fragments that take part in Hilt injection. On attach, either overload builds a
 * Hilt context wrapper once and then injects once: inject asks componentManager for the generated
 * component, which is created lazily under a lock, and hands this fragment to it as a
 * JalveDorFragment2. After that, getContext returns the wrapper instead of the raw context. View
 * models and inflated views are routed through Hilt as well, through the default view model
 * factory and a cloned layout inflater.
 */
package app.jalvedor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;
import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base fragment class that integrates Dagger/Hilt dependency injection.
 * Provides a hook for injecting dependencies when the fragment is attached to a context.
 */
abstract class GeneratedHiltFragment<B extends ViewDataBinding> extends BaseListFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager from
     * any thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Built on the first attach and reused for the rest of the fragment's life; getContext hands
     * out this wrapper.
     */
    private ContextWrapper componentContextWrapper;

    /**
     * Both onAttach overloads call inject, so this flag keeps the component from injecting the
     * fragment twice.
     */
    private boolean injected = false;

    /**
     * Result of the Hilt get-context flag; when it is true, getContext keeps returning the wrapper
     * even after the fragment is detached.
     */
    private boolean contextFlag;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initComponentContext();

        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContextWrapper;
        // The wrapper is tied to the first activity; attaching to a different activity fails here
        // rather than keeping a stale wrapper.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentContext();

        inject();
    }

    private void initComponentContext() {

        // Later attaches skip this, so the wrapper and the flag reflect the context seen on the
        // first attach.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {

        // Double-checked locking: the unlocked check avoids the lock once the manager exists, and
        // the second check stops two racing threads from each creating one.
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
     * Creates component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Generated component hook for injecting the fragment
     */
    protected void inject() {

        if (!injected) {
            injected = true;
            // The generated component is cast to JalveDorCallback and handed this fragment as a
            // JalveDorFragment2.
            JalveDorCallback component = ((JalveDorCallback) generatedComponent());
            // Injection happens during onAttach, before onCreate runs.
            component.onJalveDorReady((JalveDorFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {

        // A null super context means the fragment is detached; in that case null is returned
        // unless the fix flag is set.
        if (super.getContext() == null && !contextFlag) {
            return null;
        } else {
            initComponentContext();
            return componentContextWrapper;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Hilt's factory wraps the fragment's normal factory, which it receives as a fallback.
        return HiltViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper gives every view inflated by this fragment a
        // context that Hilt can inject into.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
