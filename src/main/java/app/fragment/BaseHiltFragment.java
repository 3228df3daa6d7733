/*
 * Abstract list fragment base that ties a fragment to a Hilt component. On attach it wraps the
 * host context once and then injects once, by casting the generated component to FragmentInjector
 * and passing this fragment to its inject method. The component manager is built lazily, once, and
 * may be read from any thread. getContext, layout inflation and the default view-model factory all
 * go through Hilt's wrappers rather than the plain fragment versions.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The object from generatedComponent must implement FragmentInjector and this fragment must be a
 * SportChampionshipsFragment2, or inject throws ClassCastException.
 */
public abstract class BaseHiltFragment<B extends ViewDataBinding>
        extends BaseListFragment<B>
        implements GeneratedComponentManager<Object> {
    // Should only be directly accessed by getComponentManager.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards the one-time creation in getComponentManager. It is a private object, so no outside
     * code can hold this lock.
     */
    private final Object componentManagerLock = new Object();

    private ContextWrapper contextWrapper;
    /**
     * Set before the injector runs, so repeated attaches inject only once. Both onAttach overloads
     * may run for a single attach.
     */
    private boolean injected = false;
    /**
     * True when Hilt's getContext fix is disabled. In that case getContext keeps returning the
     * wrapper even after the base context has gone.
     */
    private boolean hiltContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so this check fails fast instead. The first attach, with no wrapper yet, always passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Builds the wrapper and reads the flag only once, from the first attach's base context. Later
     * calls leave both unchanged.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second null check inside the lock stops two threads from both creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different
     * ComponentManager implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SportChampionshipsFragment2 typedThis = (SportChampionshipsFragment2) UnsafeCasts.unsafeCast(this);
            injector.inject(typedThis);
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach the base context is null, and this returns null then. The
        // exception is when the fix is disabled: a wrapper already exists and is returned.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt, which builds this fragment's default view-model
        // factory around it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /*
     * Inflates views with the component's context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater's own context rather than reusing the cached
        // contextWrapper.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }
}
