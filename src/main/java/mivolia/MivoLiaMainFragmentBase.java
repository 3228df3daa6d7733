/*
 * Connects a data-binding fragment to Hilt. Each onAttach overload lets the superclass attach,
 * wraps the host context in a component-backed ContextWrapper the first time, and injects this
 * fragment once through the MivoLiaMainFragmentInjector view of the component. The component
 * manager is built lazily under a lock by the overridable createComponentManager, and
 * generatedComponent, getContext, the layout inflater and the default ViewModel factory all reach
 * the component through it or the wrapper.
 */
package mivolia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.mivolia.MivoLiaMainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that wraps its context in the component and injects itself once, as a
 * MivoLiaMainFragment.
 */
public abstract class MivoLiaMainFragmentBase<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context on first attach and returned by getContext from then on;
     * never cleared.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the get-context fix check, read once when the wrapper is made: true when the fix is
     * disabled.
     */
    private boolean contextReady;
    /**
     * Volatile so getComponentManager's double-checked locking never hands out a partly
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    protected void injectOnce() {
        // The flag is set before injection, so the second onAttach overload, or any later attach,
        // does not inject again.
        if (!injected) {
            injected = true;
            ((MivoLiaMainFragmentInjector) generatedComponent()).inject((MivoLiaMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Superclass attach runs first so super.getContext() is non-null when the wrapper is
        // created.
        super.onAttach(context);

        ensureContextWrapper();

        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must match the one now attaching; a different
        // activity fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // A subclass overriding createComponentManager changes which manager every
                    // later generatedComponent call uses.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager. Subclasses can override this to provide a custom component
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // When detached, returns null unless the get-context fix is disabled; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            // Detached and the get-context fix is on: report no context.
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fresh component wrapper so views inflated by this
        // fragment use a component-aware context.
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
