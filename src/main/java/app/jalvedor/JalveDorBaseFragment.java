/*
 * Gives a fragment its Hilt component. A single FragmentComponentManager is built lazily. The host
 * context is wrapped so lookups from this fragment resolve through that component, and the layout
 * inflater and view model factory are tied to the same setup. The wrapper is created on the first
 * attach and kept afterwards, and getContext returns it in place of the plain context.
 */
package app.jalvedor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the bet type pages (single, multi, system): wraps each page's context in the
 * fragment component and gives it the Hilt view model factory.
 */
public abstract class JalveDorBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Together with componentLock, volatile gives double-checked locking, so concurrent callers
     * create only one manager and each sees it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean componentContextAvailable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches, so any later attach must come from the same
        // activity. Otherwise checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper, and later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null and null is returned, unless Hilt's getContext
        // fix was found disabled at attach. In that case the kept wrapper is still returned.
        if (super.getContext() == null && !componentContextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory go through Hilt's factory, which also
        // receives the fragment's own factory.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper of its own context, so views inflated for this
        // fragment resolve through the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
