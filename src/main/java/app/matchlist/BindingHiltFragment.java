/*
 * Adds Hilt injection to a data-binding list fragment. On attach it wraps the host context once,
 * then injects the fragment through the component, which a lazily created FragmentComponentManager
 * supplies. Afterwards getContext and onGetLayoutInflater hand out contexts wrapped for this
 * fragment, and ViewModels come from Hilt's default factory. Both onAttach overloads run the same
 * wrap-then-inject order, and the injected flag stops the second from injecting again.
 */
package app.matchlist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.sports.matches.SportMatchesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.fragment.BaseListFragment;

/**
 * Hilt host for the sport matches list. generatedComponent() must return a component implementing
 * SportMatchesInjector, or the cast in inject() throws.
 */
public abstract class BindingHiltFragment<B extends androidx.databinding.ViewDataBinding> extends BaseListFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a manager published by one thread is seen fully built by others in the
     * unlocked check.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before the inject call, so a repeated onAttach never injects twice.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then returns the
     * wrapper even when the base fragment has no context.
     */
    private boolean contextIsHilt;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier attach wrapped a context from a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    // Wraps the host context only once per fragment instance.
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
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
     * Creates the component manager. This can be overridden to return a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SportMatchesInjector) generatedComponent())
                    .inject((SportMatchesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, null is returned; otherwise initContext makes
        // sure the wrapper exists before it is handed out.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, which returns the factory
        // this fragment's ViewModels are created with.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get a context wrapped for this fragment instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
