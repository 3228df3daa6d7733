/*
 * Gives a ComposeFragment Hilt wiring: attaching creates a component context wrapper once and then
 * runs injection a single time. getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater into a wrapper of its own. injectOnce takes a GroupStageInjector from this object's
 * component and injects itself as a GroupMatchesFragment, which the runtime object must therefore
 * be.
 */
package com.selvetia.app.application.groupstage.group;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.base.fragment.ComposeFragment;

public abstract class BaseGroupStageFragment extends ComposeFragment {

  /**
   * Set on the first attach or getContext call and kept afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Captured from Hilt's flag together with the wrapper.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The injected flag turns repeat calls from either onAttach overload into no-ops.
    injectOnce();
  }

  @SuppressWarnings("unused")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when a second attach names a different activity than the
    // wrapper's.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("unused")
  @Override
  public Context getContext() {
    // Fallback for a ContextWrapper case, when disableGetContextFix is true.
    if (super.getContext() == null && !disableGetContextFix) {
      // Null while detached, unless the flag says to keep the wrapper.
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt wrapper around the inflater, so views inflated here get that
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  @Override
  protected void injectOnce() {
    if (!injected) {
      // Flag first, so a re-entrant call during injection returns without injecting again.
      injected = true;
      // Throws ClassCastException if this object or its component does not have the cast type.
      GroupStageInjector generatedComponent = (GroupStageInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
      generatedComponent.inject((GroupMatchesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
