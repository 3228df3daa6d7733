/*
 * Base fragment that injects itself on first attach. onAttach wraps the host context through
 * FragmentComponentManager. It then treats the lazily created component as a FragmentInjector and
 * injects this instance as a MyBetsFragment. getContext and onGetLayoutInflater hand out
 * component-aware wrapped contexts, and view models get a factory routed through
 * DefaultViewModelFactories. The wrapper is built before injection on each attach path.
 */
package app.minetia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.minetia.tabs.MyBetsFragment;
import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Requires the result of generatedComponent() to be a FragmentInjector and this fragment to be usable as a
 * MyBetsFragment; otherwise injectIfNeeded throws ClassCastException.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set before the injector is called, so a second onAttach never injects again.
     */
    private boolean injected = false;
    /**
     * Built once and kept for the instance's lifetime; a null value means it has not been built
     * yet.
     */
    private ContextWrapper hostContext;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    private boolean contextReady;
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully constructed
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // In case onAttach(Activity) is called multiple times, we are capturing the first attached Activity by not overwriting
        // hostContext if it's already created.
        ContextWrapper existing = hostContext;
        // Throws IllegalStateException when a later attach brings a different activity than the
        // one the wrapper was built from.
        Preconditions.checkState(
                existing == null || FragmentComponentManager.findActivity(existing) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        if (hostContext == null) {
            // Uses super.getContext so that building the wrapper does not recurse into the
            // overridden getContext.
            hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked check avoids taking the lock after creation, and the
     * second check under the lock stops two threads from creating two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Create the {@link FragmentComponentManager}. Subclasses can override to customize. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectBetsFragment((MyBetsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Mirrors the detached state by returning null, unless contextReady asks for the wrapper
        // to be kept.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return hostContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater receive the wrapped context, not the plain one.
        return inflater.cloneInContext(
                // Delegate to the component manager to create the layout context.
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
