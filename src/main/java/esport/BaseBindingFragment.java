/*
 * Gives its subclass, the e-sport live fragment, dependency injection. On attach it first builds a
 * context wrapper tied to this fragment, then injects once through the object from
 * generatedComponent(), cast to ESportLiveNewFragmentInjector. The component manager is created
 * lazily under componentLock, so concurrent callers share one instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and getDefaultViewModelProviderFactory wraps the
 * default factory, so lookups through the fragment reach the same component.
 */
package esport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseFragment;
import app.hilt.viewmodel.HiltViewModelFactories;

import com.selvetia.app.application.esport.live.ESportLiveNewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the e-sport live tab (ESportLiveNewFragment): wraps the fragment's context and
 * inflater, injects the fragment through its component once, and hands its view models Hilt's
 * factory.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and reused after that. It is null until then, which lets
     * onAttach(Activity) tell a first attach from a repeated one.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for this context. getContext then keeps
     * returning the wrapper even after super.getContext() has gone null.
     */
    private boolean injectedContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager,
     * never a half-constructed one.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so a later attach skips injection even if that call threw.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeated attach, the wrapper must belong to the same activity. Reattaching to a
        // different activity fails here with the given message, instead of keeping a wrapper for
        // the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // This uses super.getContext() and not getContext(): the override below calls this
            // method, and while contextWrapper is still null that would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        ((ESportLiveNewFragmentInjector) generatedComponent())
                .injectESportLiveNewFragment((ESportLiveNewFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null, and null is returned unless the context fix
        // is disabled.
        if (super.getContext() == null && !injectedContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the fallback for view models the Hilt factory does not
        // supply.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // The default inflater is cloned with a wrapper tied to this fragment, so views inflated
        // through it get that context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
