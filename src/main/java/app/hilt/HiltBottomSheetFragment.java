package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.hilt.viewmodel.HiltViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;

    // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
    private boolean contextInitialized;

    /**
     * Builds the wrapper only once. A later attach with another context keeps the first wrapper.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lifecycle methods.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call this pair. The injected flag keeps injection to one run
        // when both are called.
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Hilt Fragments should not be retained.
        Context c = contextWrapper;
        // A first attach has no wrapper yet and passes. Later attaches must resolve to the same
        // activity as the existing wrapper.
        Preconditions.checkState(
                c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        injectOnce();
    }

    /**
     * Package-private, so only classes in app.hilt can subclass it.
     */
    HiltBottomSheetFragment() {}

    /**
     * Returns the wrapper rather than the base context. Once built, it is the same object on every
     * call.
     */
    @Override
    public Context getContext() {
        // No context yet and the wrapper is not meant to be handed out early.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper bound to this fragment, so inflated views get that
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // Generated component accessors
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this fragment, creating it once under a lock.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes the lock-free first read see a fully
        // built manager.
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
     * Creates a new component manager that is bound to the fragment.
     *
     * <p>
     * Override this method if you need the manager to subclass `FragmentComponentManager`.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the component's injector, only the first time it is called.
     */
    protected void injectOnce() {
        if (injected) {
            return;
        }

        // The flag is set before injecting, so an inject that throws is not retried.
        injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        injector.inject((BetShareBottomSheet) UnsafeCasts.unsafeCast(this));
    }
}
