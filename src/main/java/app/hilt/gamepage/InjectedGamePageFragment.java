/*
 * Base fragment that brings Hilt injection to a data-bound view-model fragment. Attaching builds a
 * context wrapper once and then injects through the component held by a lazily created
 * FragmentComponentManager. The same wrapper backs getContext and the cloned layout inflater, and
 * view model creation goes through Hilt's default factory. inject casts this to
 * GroupStageStandingsFragment, so injection only succeeds for that concrete class.
 */
package app.hilt.gamepage;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;


public abstract class InjectedGamePageFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Monitor that serialises the first creation of componentManager.
     */
    private final Object lock = new Object();

    /**
     * Volatile so another thread passing the unlocked null check sees a completely constructed
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Guards inject so that the two onAttach paths together inject only once per instance.
     */
    private boolean injected = false;

    /**
     * Created on the first attach; later Activity attaches must resolve to the same activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Fix flag read once alongside the wrapper; it controls whether getContext may return null
     * while detached.
     */
    private boolean disableGetContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject resolves the component.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // checkState throws with this message when an existing wrapper belongs to a different
        // activity, meaning the fragment was attached to a second host.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper; later calls keep it, and the flag below is
            // read at that same moment.
            contextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                            super.getContext(), this
                    );
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // test prevents a second creation.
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
     * Creates a ComponentManager.
     *
     * Override this method if ComponentManager needs to be created differently.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Inject the Fragment when the Fragment is 'attached' to the Activity.  */
    protected void inject() {
        // The flag is set before injecting, so a second attach leaves the fragment's injected
        // dependencies as they were.
        if (!injected) {
            injected = true;
            ((InjectableFragmentComponent) generatedComponent()).inject((GroupStageStandingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached and the fix is active, null is returned; otherwise the cached wrapper is
        // returned, created first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models can take Hilt-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Construct the LayoutInflaters for the Fragment.
    // Provides a new LayoutInflater with the component manager as an extra context wrapper.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper through which this fragment's component can be
        // found.
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
