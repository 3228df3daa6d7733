/*
 * Builds Hilt's pieces for the leaderboard fragment lazily, around the fragment lifecycle.
 * Attaching first creates the context wrapper and then injects through the component. The
 * component manager comes into being on the first generatedComponent() call. getContext() and
 * onGetLayoutInflater() hand out the wrapper instead of the plain host context, so the fragment's
 * views and lookups see Hilt's bindings. Injection needs the wrapper first, so initializeContext()
 * always runs before injectIfNeeded().
 */
package leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.BaseViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for GroupStageLeaderboardFragment (the predictions' leaderboard tab): wraps its
 * context, injects it once and hands its view models Hilt's factory.
 */
public abstract class HiltBaseGroupStageLeaderboardFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach and reused afterwards; a later attach is checked against the
   * activity it wraps.
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext() keeps returning the wrapper even after the host context is gone.
   */
  private boolean hasParentContext;
  /**
   * Volatile, so a thread that skips the lock below sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Both onAttach overloads may run for one attach; this flag makes the inject call happen only
   * once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, then the null check
    // is repeated under it.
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must be to the same activity the wrapper was built for; otherwise the check
    // fails with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((app.leaderboard.LeaderboardInjector) generatedComponent()).inject((GroupStageLeaderboardFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the fix flag kept the parent context.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt view models and hands all others to the fragment's default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a Hilt context wrapper, so inflated views resolve against this
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
