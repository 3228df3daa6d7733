/*
 * Wires a fragment into Hilt injection so that a SportAiMatchesFragment receives its dependencies
 * when it attaches. Both onAttach overloads build a context wrapper once and then inject once,
 * with the injected flag making any repeat a no-op. The component manager is created lazily under
 * a lock and backs generatedComponent, which injection casts to SportAiMatchesFragmentInjector.
 * getContext, the default view model factory and the layout inflater are each routed through Hilt
 * so that code using them sees the fragment's component.
 */
package app.sport.ai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;
import app.hilt.viewmodel.HiltViewModelFactories;

import com.selvetia.app.application.sports.aiseeall.SportAiMatchesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread passing the unlocked null check in componentManager sees the fully
     * assigned manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Never reset, so a fragment instance is injected at most once, whichever onAttach overload
     * runs.
     */
    private boolean injected = false;
    /**
     * True when Hilt's getContext fix is disabled for the context the wrapper was built from;
     * getContext reads it.
     */
    private boolean injectedContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection runs, and both steps are no-ops on a repeated
        // attach.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same activity the wrapper was built from. Otherwise checkState
        // receives false along with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only on the first call, so later calls keep this wrapper even if the
            // fragment's own context changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Called at most once per fragment, inside the lock in componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the inject call, so a reentrant or repeated attach never injects
        // twice. The casts require generatedComponent() to be a SportAiMatchesFragmentInjector and this
        // to be a SportAiMatchesFragment, or they throw ClassCastException.
        this.injected = true;
        ((SportAiMatchesFragmentInjector) generatedComponent()).injectFragment((SportAiMatchesFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false this returns null; with the flag true it returns
        // the existing wrapper even without a host.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in as the delegate.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component's context rather than the parent's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
