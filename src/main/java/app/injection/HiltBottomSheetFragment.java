/*
 * Bottom-sheet dialog base that connects to Hilt and injects itself, cast to
 * DoubleDoobleBottomSheetFragment, through ComponentInjector. Each attach wraps the host context
 * with this fragment and calls injectOnce, which reads the component from a manager built lazily
 * under a lock. getContext returns the same wrapper, and the inflater is cloned onto a wrapper for
 * this fragment. View models come from HiltViewModelFactories.createForFragment, which is given
 * the superclass factory.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.hilt.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base bottom sheet that sets up its Hilt component and injects the fragment once it is attached.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once a host context is available and then kept, so repeated calls share the same
     * wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
     * after the host context is gone.
     */
    private boolean contextCheckEnabled;

    /**
     * volatile so a manager built by one thread is seen complete by threads reading it without the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // The first attach passes because no wrapper exists yet. A later attach from a different
        // activity than the wrapper's makes checkState fail.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Package-private, so only classes in app.injection can extend this base.
     */
    HiltBottomSheetFragment() {
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null like the superclass while there is no host context and the fix is enabled;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextCheckEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Rechecked under the lock so that racing callers create only one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@link FragmentComponentManager}. Override this method if a different component manager is
     * needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment the first time it is called.
     */
    protected void injectOnce() {
        // The cast throws ClassCastException unless this is a DoubleDoobleBottomSheetFragment.
        // injected is set first, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((DoubleDoobleBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
