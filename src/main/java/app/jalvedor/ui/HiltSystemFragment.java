/*
 * Hilt attach and injection layer placed between JalveDorFragment2 and SystemSelectorFragment.
 * Each attach builds the component context wrapper on first use, then runs inject once. Injection
 * casts this fragment to GeneratedComponentManager, takes its generated component as a
 * SystemSelectorComponent and passes the fragment to it as a SystemSelectorFragment. getContext
 * and onGetLayoutInflater then serve Hilt-wrapped contexts, in the same way as
 * GeneratedHiltFragment.
 */
package app.jalvedor.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base fragment class that integrates Dagger/Hilt dependency injection.
 * Provides a hook for injecting dependencies when the fragment is attached to a context.
 */
abstract class HiltSystemFragment extends JalveDorFragment2 {

    private ContextWrapper componentContext;

    private boolean hasContextFlag;

    /**
     * Keeps inject to a single run even when both attach overloads fire or super.onAttach reaches
     * inject itself.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initComponentContext();

        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Throws if the fragment is attached again to an activity other than the one its existing
        // wrapper was built from.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentContext();

        inject();
    }

    private void initComponentContext() {

        // The flag is read from the same first context, so a later re-attach cannot change it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {

        if (!injected) {
            injected = true;

            // Casting this fragment to GeneratedComponentManager works only if a type in the
            // hierarchy implements it.
            SystemSelectorComponent component = ((SystemSelectorComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
            component.inject((SystemSelectorFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {

        // Returns null while detached unless the fix flag was set on the first attach.
        if (super.getContext() == null && !hasContextFlag) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
