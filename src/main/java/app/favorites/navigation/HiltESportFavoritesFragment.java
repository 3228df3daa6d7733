/*
 * Base fragment that wires Dagger Hilt injection into ESportFavoritesFragment. On first attach it
 * wraps the host context in a component context. It then gets the component from a lazily created
 * FragmentComponentManager, casts the component to ESportFavoritesInjector and injects this
 * fragment, with a flag that limits this to one time. getContext, the layout inflater and the
 * default ViewModel factory all go through the same component. Subclasses must be
 * ESportFavoritesFragment, because inject casts this to that type.
 */
package app.favorites.navigation;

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

import com.selvetia.app.application.favorites.ESportFavoritesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that has injected dependencies.
 */
public abstract class HiltESportFavoritesFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    @Nullable private ContextWrapper componentContext;
    /**
     * Read from the host context at first attach. It decides whether getContext keeps returning
     * the wrapper after the fragment detaches.
     */
    private boolean disableGetContext;

    /**
     * super.onAttach runs first so that super.getContext() is set before the wrapper is built from
     * it. Injection comes last, once the wrapper exists.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * If a wrapper already exists, its activity must be the one now attaching, or checkState
     * throws IllegalStateException. A first attach passes the check.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperActivity = componentContext;
        Preconditions.checkState(
                wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null test inside the lock stops two threads from each creating a manager.
     */
    @NonNull
    public final FragmentComponentManager componentManager() {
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
        // The flag is set before injecting. The component must implement ESportFavoritesInjector,
        // or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ESportFavoritesInjector) generatedComponent()).injectESportFavorites(((ESportFavoritesFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * After detach, super.getContext() is null. If disableGetContext was true at first attach, the
     * wrapper kept from then is still returned.
     */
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

    /**
     * Passes the inherited factory to DefaultViewModelFactories, and this fragment's view models
     * are created with the factory that comes back.
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones each inflater onto a component context wrapper, so views inflated through it can
     * reach this fragment's component.
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
