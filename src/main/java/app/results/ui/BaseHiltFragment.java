/*
 * Wires Hilt injection into a list fragment by hand. On attach, it wraps the host context and
 * hands the fragment to the generated component through ResultsFragmentCallback. The component
 * comes from a FragmentComponentManager that is built lazily and only once. getContext and the
 * layout inflater both return wrapped contexts, so lookups made from views go through the
 * fragment's component. The default ViewModel factory is routed through Hilt's fragment factories.
 * Both onAttach overloads use the same order, wrapping first and then injecting, and injection
 * runs at most once per instance.
 */
package app.results.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import com.selvetia.app.application.results.ResultsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment<B extends ViewDataBinding> extends BaseListFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily with double-checked locking on lock; volatile makes the finished manager
     * visible to threads that skip the synchronized block.
     */
    private volatile FragmentComponentManager hiltComponentManager;
    private final Object lock = new Object();

    private ContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix is disabled. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    private boolean contextInjected;
    /**
     * Guards injectIfNeeded so that the component callback runs only once, even when onAttach is
     * called again.
     */
    private boolean injectionDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper is set up first, so getContext already returns it by the time injection
        // runs.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeat attach passes only if no wrapper exists yet or the existing wrapper belongs to
        // this same activity; any other activity fails the state check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        // Built only once. Later attaches keep the first wrapper and the flag recorded alongside
        // it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The unsynchronized read avoids taking the lock once the manager exists. The second check
        // inside the lock stops two racing threads from both creating one.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    /**
     * Overridable factory, called at most once per fragment, from componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded(){
        if(!injectionDone) {
            // The flag is set before the callback runs. The call throws ClassCastException unless
            // the generated component implements ResultsFragmentCallback and this instance is a
            // ResultsFragment.
            injectionDone = true;
            ((ResultsFragmentCallback) generatedComponent()).onResultsFragmentReady((ResultsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, unless the fix is disabled; in that
        // case the existing or newly built wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // The inherited factory is passed in as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated through it resolve
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
