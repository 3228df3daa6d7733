/*
 * Hilt-style fragment base that owns a lazily created FragmentComponentManager. On attach it wraps
 * the context once and injects itself once, as a ComposeMainFragment, through a FragmentInjector
 * taken from the generated component. getContext, the layout inflater and the default ViewModel
 * factory all route through Hilt, so views and view models see the fragment's component. The
 * Activity form of onAttach throws if the fragment is attached again to a different activity.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.hilt.viewmodel.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Filled from FragmentGetContextFix. When true, getContext returns a wrapper even before
     * attach.
     */
    private boolean isEarlyEntryPoint;
    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Built from the base context on the first call only. Later calls keep the first
            // wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isEarlyEntryPoint = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A stored wrapper must belong to the same activity, otherwise this throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    /**
     * The constructor is package-private, so only classes in this package can extend HiltFragment
     * directly.
     */
    HiltFragment() {}

    @Override
    public Context getContext() {
        // Returns null while detached, unless the context fix flag is disabled.
        if (super.getContext() == null && !isEarlyEntryPoint) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built through Hilt for this fragment.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    private final Object componentLock = new Object();
    /**
     * The field is volatile and checked twice around the lock, so concurrent callers create
     * exactly one manager and all see the same instance.
     */
    private volatile FragmentComponentManager componentManager;
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Subclasses can override this to supply a different manager; it is called at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private boolean injected = false;
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so repeated onAttach calls inject only once.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ComposeMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
