/*
 * Adds Hilt-style injection to a data-binding fragment. On attach it wraps the context once,
 * builds a FragmentComponentManager lazily, and injects this fragment through
 * BonusSportMatchesInjector a single time. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default view-model factory goes through Hilt's fragment factory. The object
 * must be a BonusSportMatchesMainFragment and the component must implement
 * BonusSportMatchesInjector, or the casts in injectIfNeeded throw.
 */
package app.matchlist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import com.selvetia.app.application.sports.matches.BonusSportMatchesMainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class BaseBonusSportMatchesFragment<T extends androidx.databinding.ViewDataBinding>
    extends BaseViewModelFragment<T> implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;
  /**
   * True when the wrapper may be returned even after the base context is gone; set only when the
   * wrapper is created.
   */
  private boolean contextWrapped;
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injectionDone = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only for the activity the existing wrapper points to; otherwise
    // checkState throws.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once set,
    // and the second check under the lock keeps two threads from building two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injectionDone) {
      // The flag is set before inject runs, so a later attach does not inject again, even if this
      // call throws.
      injectionDone = true;
      BonusSportMatchesInjector injector = ((BonusSportMatchesInjector)
          generatedComponent());

      injector.inject((BonusSportMatchesMainFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix flag false, this returns null instead of wrapping a missing
    // context.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
