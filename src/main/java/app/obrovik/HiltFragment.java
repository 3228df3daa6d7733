/*
 * Dialog fragment base that performs Hilt setup by hand. Each onAttach overload builds the context
 * wrapper once, then injects through the FragmentInjector taken from the component manager.
 * getContext, onGetLayoutInflater and the view-model factory each hand out Hilt-aware versions,
 * the last through HiltViewModelFactories.createForFragment. The single wrapper and the injected
 * flag make repeated attaches harmless, while attaching to a different activity fails the
 * precondition.
 */
package app.obrovik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ObroVikConfirmDialog. It wraps the context and the inflater for Hilt, and injects the
 * host on the first attach.
 */
public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and then reused for every later getContext call and attach
     * check.
     */
    private ContextWrapper baseContext;
    /**
     * True when the context fix is disabled. In that case getContext returns the wrapper even once
     * super.getContext() is null.
     */
    private boolean contextAvailable;
    /**
     * Volatile so that the double-checked write in componentManager is seen fully built by other
     * threads.
     */
    private volatile FragmentComponentManager cachedManager;
    private final Object componentLock = new Object();
    /**
     * Only ever changes from false to true, so a second attach does not inject again.
     */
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
        // A null wrapper means this is the first attach, and any activity is accepted. Later
        // attaches must resolve to the same activity.
        boolean cond = contextWrapper == null || FragmentComponentManager.findActivity((Context) contextWrapper) == activity;
        Preconditions.checkState(cond, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    /**
     * Package-private, so only classes in app.obrovik can extend it.
     */
    HiltFragment() {
    }

    private void initContext() {
        if (this.baseContext == null) {
            // Both the wrapper and the flag are computed together, on the first call only.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, null is returned unless the fix flag keeps the wrapper available.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory from the superclass as its delegate.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.cachedManager == null) {
            // Locks on the private object, not on the fragment, so outside code locking this
            // fragment cannot block creation.
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.cachedManager == null) {
                    this.cachedManager = createComponentManager();
                }
            }
        }
        return this.cachedManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a Hilt wrapper around the inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Overridable hook, called at most once per instance because of the double check in
     * componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the hosting fragment only on the first attach.
    protected void injectOnce() {
        if (!this.injected) {
            // Set before the injector call, so even a failed injection is not retried on a later
            // attach.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((ObroVikConfirmDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
