/*
 * Gives a promotions page Hilt injection. On attach, either onAttach overload wraps the host
 * context once, then injects the fragment once through GarneBexInjector. The component manager
 * that builds the component is created lazily and shared across threads. getContext, the layout
 * inflater and the view model factory all go through that component, so anything the fragment
 * creates or inflates sees its dependencies.
 */
package garnebex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import app.garnebex.GarneBexInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A promotions page with injected dependencies: its view models come from the Hilt factory.
 */
public abstract class HiltGarneBexFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. After that it holds the wrapper built over super.getContext(),
     * which getContext returns from then on.
     */
    @Nullable private ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper, from the host context.
     */
    private boolean disableGetContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperActivity = componentContext;
        // Throws IllegalStateException when a later attach comes from a different activity than
        // the one the kept wrapper was built on. The wrapper and the injected fields belong to
        // that first activity.
        Preconditions.checkState(
                wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Repeated attaches keep the first wrapper and flag rather than building new ones.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets a thread skip the lock once the manager
        // is published, and the second check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once, on first attach.
     */
    protected void inject() {
        // The flag is set before the injector call, so either onAttach overload injects at most
        // once. The component must implement GarneBexInjector and the owner must be a
        // GarneBexFragment, or ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((GarneBexInjector) generatedComponent()).injectGarneBexFragment(((GarneBexFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set by inject before the injector runs and never cleared.
     */
    private boolean injected = false;

    @Override
    @Nullable
    public Context getContext() {
        // Before attach, return null unless disableGetContext is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory, so the view models it provides get their injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a component wrapper around the base inflater's context, so views
        // inflated here can reach the fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
