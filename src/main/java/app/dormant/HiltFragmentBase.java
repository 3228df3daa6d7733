/*
 * Hooks a bottom sheet dialog into Hilt injection. Both onAttach overloads first let the
 * superclass attach, then build a component-backed ContextWrapper around the host context once,
 * and inject this instance once as a DormantAccountBottomSheet through the FragmentInjector
 * returned by the lazily created component. getContext, the layout inflater and the default
 * ViewModel factory all go through that component. The injected and componentContext fields are
 * never reset, so a re-attach reuses the first wrapper and skips injection.
 */
package app.dormant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelFactories;
import bottomsheet.BaseBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends BaseBottomSheetDialog implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * True when the get-context fix is disabled; then getContext keeps returning the wrapper even
     * with no host context.
     */
    private boolean contextReady;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;

        // A repeated attach must come from the activity behind the cached wrapper, else the state
        // check fails.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );

        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while the superclass has no context and contextReady is false; in
        // every other case it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !contextReady) {
            // Detached and the get-context fix is off: report no context.
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater =
                super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DormantAccountBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }
}
