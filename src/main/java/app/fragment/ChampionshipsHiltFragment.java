/*
 * Abstract list fragment base that connects a fragment to a Hilt component. Injection happens as a
 * callback: on the first attach, the generated component is cast to ChampionshipsListener and
 * handed this fragment through onChampionshipsReady. The host context is wrapped once, the
 * component manager is created lazily under a lock, and getContext, inflation and the view-model
 * factory all use Hilt's wrappers.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseListFragment;

import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The object from generatedComponent must implement ChampionshipsListener and this fragment must be a
 * SportChampionshipsFragment, or inject throws ClassCastException.
 */
public abstract class ChampionshipsHiltFragment<B extends ViewDataBinding>
        extends BaseListFragment<B>
        implements GeneratedComponentManager<Object> {
    // Should only be directly accessed by getComponentManager.
    private volatile FragmentComponentManager componentManager;

    /**
     * Private lock object used only for creating the component manager, so no other code can
     * contend on it.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Built on the first attach and kept for the fragment's lifetime; getContext returns it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Flipped before the listener is called, so a second onAttach call or a re-attach never
     * delivers onChampionshipsReady again.
     */
    private boolean injected = false;
    /**
     * Records whether Hilt's getContext fix is disabled. This decides whether getContext may still
     * return the wrapper once the base context is null.
     */
    private boolean hiltContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Re-attaching to a different activity is rejected with an IllegalStateException. With no
        // wrapper yet the check passes, and the same activity also passes.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * Idempotent: only the first call with a null wrapper builds it and reads the flag.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The volatile field makes a fully built manager visible to other
     * threads, and the inner null check keeps creation to one instance.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This can be overridden to return a different
     * ComponentManager implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ChampionshipsListener injector = (ChampionshipsListener) generatedComponent();
            SportChampionshipsFragment typedThis = (SportChampionshipsFragment) UnsafeCasts.unsafeCast(this);
            // Runs at most once per fragment instance, from whichever onAttach overload comes
            // first.
            injector.onChampionshipsReady(typedThis);
        }
    }

    @Override
    public Context getContext() {
        // Gives null when there is no base context, unless the fix is disabled. In that case the
        // wrapper built on attach is returned instead.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /*
     * Inflates views with the component's context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew; the cached contextWrapper is not used here.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }
}
