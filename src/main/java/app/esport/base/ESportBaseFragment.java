/*
 * List fragment base that performs Hilt setup by hand. Each onAttach overload builds the context
 * wrapper once, then injects the fragment through a component manager that is created on first
 * use. getContext and onGetLayoutInflater return Hilt-wrapped contexts, and the view-model factory
 * is routed through Hilt's fragment factory. The injected flag makes injection run once per
 * instance, and reattaching to a different activity fails a precondition.
 */
package app.esport.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import com.selvetia.app.application.esport.esports.ESportChampionshipsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * injectOnce casts this to ESportChampionshipsFragment, so that class is expected as the concrete
 * instance.
 */
public abstract class ESportBaseFragment<B extends ViewDataBinding> extends BaseListFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager cachedManager;
    private ContextWrapper baseContext;
    /**
     * Holds the isFragmentGetContextFixDisabled result. When it is true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean contextAvailable;
    /**
     * A private monitor used for manager creation, so the fragment object itself is never locked.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;

        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to the same activity. A fragment kept across activities fails here.
        boolean cond = (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity);
        Preconditions.checkState(cond, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContext();
        injectOnce();

    }

    private void initContext() {
        // The wrapper is built only once, which is why a later attach must verify that it still
        // belongs to the current activity.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    public final FragmentComponentManager componentManager() {
        if (cachedManager == null) {
            synchronized (componentLock) {
                if (cachedManager == null) {
                    // The protected factory lets subclasses supply their own manager. The double
                    // check means it runs at most once per instance.
                    cachedManager = createComponentManager();
                }
            }
        }
        return cachedManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the hosting fragment only on the first attach.
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injector call, so later attaches skip injection even if
            // this call throws.
            injected = true;
            ((ESportChampionshipsInjector) generatedComponent()).injectFragment((ESportChampionshipsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the context fix is disabled. Otherwise it makes sure
        // the wrapper exists and returns it instead of the raw host context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return baseContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory and passes it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt context wrapper so that views inflated with it resolve
        // the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
