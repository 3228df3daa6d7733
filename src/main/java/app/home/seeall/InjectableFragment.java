/*
 * Base fragment that wires a Hilt component into the see-all home fragment. On the first onAttach
 * it wraps the host context and runs field injection once. The component manager is created lazily
 * behind a lock. getContext, the default ViewModel factory and the layout inflater are overridden
 * so that callers receive the wrapped context and Hilt-aware ViewModel creation instead of the raw
 * ones.
 */
package app.home.seeall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.application.home.seeall.HomeSeeAllFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.fragment.BaseViewModelFragment;

public abstract class InjectableFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published instance
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock   = new Object();
    /**
     * Cached result of the library's getContext fix check, which decides whether getContext may
     * still return the wrapper after the fragment loses its host.
     */
    private       boolean disableGetContext;
    /**
     * Guards injection so that repeated onAttach calls, including both overloads, inject fields
     * only once.
     */
    private       boolean injected = false;
    private       ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because injection builds the component that
        // relies on this fragment's context.
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails fast if the fragment is re-attached to a different activity than the one its
        // existing wrapper was created from.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    /**
     * Only the first call creates the wrapper and reads the flag. Later calls keep both, even if
     * the underlying context changes.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper    = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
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

    protected void injectOnce() {
        // The flag is set before injecting, so a re-entrant call during injection does not inject
        // a second time.
        if (!injected) {
            injected = true;
            ((HomeSeeAllInjector) generatedComponent()).injectFragment((HomeSeeAllFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned as a plain fragment would.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested through this fragment go through
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater from = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built on it, so views inflated here resolve their
        // context through the fragment's component.
        return from.cloneInContext(FragmentComponentManager.createContextWrapper(from, this));
    }
}
