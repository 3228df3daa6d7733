/*
 * Hilt-style fragment base placed above ComposeMainFragment. On attach it builds a component-aware
 * context wrapper once and injects once, through an AppInjector taken from its generated
 * component. getContext and the layout inflater both hand out that wrapped context. The Activity
 * form of onAttach first checks that a retained wrapper still belongs to the same activity.
 */
package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAppFragment extends ComposeMainFragment {

    private ContextWrapper contextWrapper;
    private boolean isEarlyEntryPoint;
    /**
     * Set before the inject call, so a second attach never injects again.
     */
    private boolean injected = false;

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
        // Throws IllegalStateException if the existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        // The wrapper is built only once and then reused across later attaches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isEarlyEntryPoint = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null, unless the context fix flag is disabled. In that case a
        // wrapper is built and returned anyway.
        if (super.getContext() == null && !isEarlyEntryPoint) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // The cast to GeneratedComponentManager only works if this instance implements it
            // through its superclasses.
            injected = true;
            ((AppInjector) ((GeneratedComponentManager<Object>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ComposeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
