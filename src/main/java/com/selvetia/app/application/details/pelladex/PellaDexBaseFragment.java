/*
 * Bottom-sheet dialog base that ties the fragment to a Hilt component and injects it as a
 * PellaDexDialog. Each attach first builds a context wrapper bound to this fragment, then runs
 * injection once, in that order. getContext and onGetLayoutInflater hand out that wrapper. The
 * component manager is created lazily and shared by generatedComponent and injection.
 */
package com.selvetia.app.application.details.pelladex;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseBottomSheetDialogFragment;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PellaDexBaseFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper; when true, getContext keeps returning the wrapper after the
     * fragment's own context is gone.
     */
    private boolean keepContext;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching again to a
        // different activity fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        // Built only once, so later attaches keep the first wrapper, which is why the activity
        // check above matters.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            keepContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The lock is taken only while no manager exists, and the second null check stops two
            // threads from each creating one.
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Runs the component's injection only once per instance.
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the casts, so if a cast or the injection throws, a later attach does not
            // try again.
            injected = true;
            FragmentInjector androidHiltDependenciesComponent = (FragmentInjector) generatedComponent();
            // The concrete instance must be a PellaDexDialog; any other subclass throws
            // ClassCastException here.
            PellaDexDialog fragment = (PellaDexDialog) UnsafeCasts.unsafeCast(this);
            androidHiltDependenciesComponent.inject(fragment);
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Null only when detached and keepContext is false; otherwise the wrapper is returned,
        // created now if still missing.
        if (super.getContext() == null && !keepContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so views inflated from it
        // get the fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
