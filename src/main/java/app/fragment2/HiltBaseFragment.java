/*
 * Sets up Hilt injection for a bottom-sheet fragment. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment once through the Injector taken from
 * the lazily built component. The component manager is created under a lock on first use and then
 * reused. getContext and the layout inflater hand out wrapped contexts, so code reached through
 * them sees this fragment's component. Both onAttach overloads run attachContext and then
 * injectOnce, and the wrapper and the injected flag keep the work from repeating.
 */
package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseBottomSheetDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach or getContext and reused afterwards; once it is non-null,
     * onAttach(Activity) can check that the host has not changed.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is false
     * and there is no base context, getContext returns null.
     */
    private boolean contextFixEnabled;
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully published
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents a second onAttach call from injecting again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws with this message when an existing wrapper belongs to a different activity from
        // the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContext();
        injectOnce();
    }

    private void attachContext() {
        // Only the first call builds the wrapper, so the context the fragment exposes stays the
        // same object.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            Object lock;
            synchronized (lock = componentLock) {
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so if inject throws, a later attach will not
            // retry it.
            injected = true;
            ((Injector) generatedComponent()).inject((NotificationsBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, no wrapper is built and null is returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        attachContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the view-model factory, passing the superclass factory along as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context so that the views it inflates get a context
        // tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
