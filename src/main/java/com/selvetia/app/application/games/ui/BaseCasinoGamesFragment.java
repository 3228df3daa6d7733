/*
 * Adds Hilt setup to a ComposeFragment: on attach it wraps the fragment's context in a Hilt
 * component context and then injects dependencies once. getContext and onGetLayoutInflater return
 * that wrapped context and an inflater cloned into it. injectOnce gets a CasinoGamesInjector from
 * this object's component and injects itself as a CasinoGamesFragment. So at runtime the object
 * must be of that type and implement GeneratedComponentManager.
 */
package com.selvetia.app.application.games.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.base.fragment.ComposeFragment;

import injector.CasinoGamesInjector;

public abstract class BaseCasinoGamesFragment extends ComposeFragment {

  /**
   * Built once, on the first attach or getContext call, and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read from Hilt's flag at the same moment the wrapper is created.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads call this, and the injected flag makes any later call do nothing.
    injectOnce();
  }

  @SuppressWarnings("unused")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException if the fragment is attached again to an activity other than the
    // one its wrapper was built for.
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
      // Returns null while detached, unless the flag keeps returning the wrapper.
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning binds the inflater to a Hilt wrapper built from it, so views inflated for this
    // fragment get that context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  @Override
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a call that re-enters during injection does not inject a second
      // time.
      injected = true;
      // The explicit casts throw ClassCastException if this object is not a
      // GeneratedComponentManager or its component is not a CasinoGamesInjector.
      CasinoGamesInjector generatedComponent = (CasinoGamesInjector) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
      generatedComponent.inject((CasinoGamesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
