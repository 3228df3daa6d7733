/*
 * Wires Hilt injection into a data-binding fragment. Attaching first wraps the host context in a
 * ContextWrapper for this fragment's component, then injects once through
 * MivoLiaTabFragmentInjector. generatedComponent comes from a FragmentComponentManager created
 * lazily under componentLock. getContext and onGetLayoutInflater give out wrapped contexts, and
 * the default ViewModel factory is routed through Hilt.
 */
package app.mivolia.ui;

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
 * Base for MivoLiaTabFragment: wraps its context and injects it once, on first attach.
 */
public abstract class HiltBaseMivoLiaTabFragment<T extends ViewDataBinding> extends BaseViewModelFragment<T>
    implements GeneratedComponentManager<Object> {
  /** @see dagger.hilt.android.internal.managers.FragmentComponentManager#createContextWrapper */
  private ContextWrapper contextWrapper;

  /**
   * Taken when the wrapper is created. When true, getContext keeps handing out the wrapper after
   * the superclass context is gone.
   */
  private boolean hasParentContext;

  /**
   * Volatile so that unlocked readers in getComponentManager see a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set once and never cleared, so injection happens at most once per instance.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Gets the ComponentManager which manages this object's Component.
   *
   * <p>This is typically called by {@link #generatedComponent()}.
   */
  public final FragmentComponentManager getComponentManager() {
    // The lock is held only during first creation. The repeated null check inside prevents two
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager that manages this object's Component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // Throws if a wrapper cached from an earlier attach points to a different activity. On the
    // first attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  private void initializeContext() {
    // Creates the wrapper on the first call only, so the first attach's context is kept.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment's dependencies once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so injection runs at most once even if it throws. generatedComponent() must return a
      // MivoLiaTabFragmentInjector or the cast fails.
      injected = true;
      ((MivoLiaTabFragmentInjector) generatedComponent()).inject((MivoLiaTabFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null instead of a wrapper when the superclass context is null and hasParentContext
    // is false.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper bound to this fragment's component, so inflated views can
    // reach it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
