/*
 * Base fragment that adds Hilt dependency injection to a data-bound list fragment. On attach it
 * wraps the host context once, then injects the fragment through the component from a lazily
 * created FragmentComponentManager. getContext and the layout inflater both hand out that wrapper,
 * and the view model factory goes through Hilt's defaults. inject casts this to
 * ESportGamePageFragment, so injection only succeeds when the concrete fragment is that class.
 */
package app.esport.gamepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import com.selvetia.app.application.esport.esports.gamepage.ESportGamePageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseGamePageFragment<B extends ViewDataBinding> extends BaseListFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * Monitor guarding the one-time creation of componentManager.
     */
    private final Object lock = new Object();

    /**
     * Volatile so the unlocked null test in getComponentManager sees a fully built manager written
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set before the injector runs, so inject acts once per instance even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    /**
     * Wrapper built on the first attach and reused afterwards; the Activity overload checks new
     * attaches against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Cached fix flag; while it is false, getContext returns null whenever the fragment is
     * detached.
     */
    private boolean disableGetContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: the wrapper exists before inject asks for the component.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists from an earlier attach, it must resolve to this same
        // activity, otherwise checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Wraps the host context so lookups made through it can reach this fragment's
            // component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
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
     *
     * Override this method if ComponentManager needs to be created differently.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Inject the Fragment when the Fragment is 'attached' to the Activity.  */
    protected void inject() {
        // The flag flips before the call, so a repeated attach never injects a second time.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ESportGamePageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached: return null unless the fix is disabled, in which case the cached wrapper is
        // still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models obtained here can receive Hilt-provided
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Construct the LayoutInflaters for the Fragment.
    // Provides a new LayoutInflater with the component manager as an extra context wrapper.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated for this fragment reach its
        // component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
